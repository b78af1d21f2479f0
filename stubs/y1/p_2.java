// Stand-in for Glide's DiskCacheStrategy under its short name.
package y1;

public final class p_2 {
    /** ALL */
    public static final p_2 a = new p_2();
}
