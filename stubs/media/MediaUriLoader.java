// Stand-in (bare declaration) for Glide's QMediaStoreUriLoader, reached only by app.ui.ReceiverRegistrar's library code.
package media;

import android.content.Context;
import loader.Loader;

public final class MediaUriLoader implements Loader {
    public MediaUriLoader(Context context, Loader fileDelegate, Loader uriDelegate, Class dataClass) {
    }
}
