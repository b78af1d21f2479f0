// Stand-in for an AndroidX core class under its short name: its lock is read (running the class's static initializer) before ActivityCompat.recreate and ContextCompat.getDrawable.
package w;

public final class e_2 {
    public static final Object a = new Object();
}
