// Stand-in for AndroidX ActivityRecreator's lock under its short name.
package w;

public final class e_2 {
    public static final Object a = new Object();
}
