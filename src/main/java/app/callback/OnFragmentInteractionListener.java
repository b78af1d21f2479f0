package app.callback;

/**
 * A piece of work that OtpResponseHandler.dispatch runs at once or posts to the main thread.
 */
public interface OnFragmentInteractionListener {
    void execute();
}
