package app.callback;

/**
 * A resource that OtpResponseHandler.dispatch recycles at once or posts to the main thread.
 */
public interface Resource {
    void recycle();
}
