// Stand-in (bare declaration) for Glide's ModelLoaderFactory, reached only by app.ui.ReceiverRegistrar's library code.
package loader;

public interface LoaderFactory {
    Loader createLoader(LoaderRegistry registry);
}
