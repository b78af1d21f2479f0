// Stand-in for a Glide registry entry.
package entries;

public final class Entry {
}
