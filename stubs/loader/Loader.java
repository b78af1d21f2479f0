// Stand-in (bare declaration) for Glide's ModelLoader, reached only by app.ui.ReceiverRegistrar's library code.
package loader;

public interface Loader {
}
