// Stand-in for Glide's CenterInside transformation under its short name.
package f2;

public final class f_2 {
}
