/*
 * Runs image requests on one shared pool of four worker threads. loadImage wraps the url and
 * callback in an ImageTask and submits it, and the task reports back through the callback.
 * getInstance creates the single loader lazily.
 */
package om.digitalorbits.qeyafah.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static ImageLoader instance;
    private ExecutorService executorService;

    private ImageLoader() {
        executorService = Executors.newFixedThreadPool(4);
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * The callback fires on a pool thread, not the caller's thread, so UI work inside it must be
     * posted back to the main thread.
     */
    public void loadImage(String imageUrl, ImageCallback callback) {
        ImageTask task = new ImageTask(imageUrl, callback);
        executorService.submit(task);
    }

    public class ImageTask implements Runnable {
        private String url;
        private ImageCallback callback;

        public ImageTask(String url, ImageCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Runs on a pool thread; no image is actually loaded here
            callback.onImageLoaded();
        }
    }

    public interface ImageCallback {
        void onImageLoaded();
    }
}
