// Stand-in (bare declaration) for Lottie's LottieListener, reached only by androidx.activity.LibraryTask's library code.
package d1;

public interface z_2 {
    void a(Object result);
}
