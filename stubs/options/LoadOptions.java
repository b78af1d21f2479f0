// Stand-in for Glide's Options.
package options;

public final class LoadOptions {
}
