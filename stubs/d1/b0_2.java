// Stand-in (bare declaration) for Lottie's LottieResult, reached only by androidx.activity.LibraryTask's library code.
package d1;

public final class b0_2 {
    public Object a;
    public Throwable b;
}
