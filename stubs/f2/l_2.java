// Stand-in for Glide's DownsampleStrategy under its short name.
package f2;

public final class l_2 {
    /** CENTER_INSIDE */
    public static final l_2 c = new l_2();
}
