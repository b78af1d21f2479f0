// Stand-in for Lottie's user action enum.
package d1;

public enum h_2 {
    PLAY_OPTION
}
