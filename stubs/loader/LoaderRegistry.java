// Stand-in (bare declaration) for Glide's MultiModelLoaderFactory, reached only by app.ui.ReceiverRegistrar's library code.
package loader;

public class LoaderRegistry {
    public Loader build(Class modelClass, Class dataClass) {
        throw new UnsupportedOperationException();
    }
}
