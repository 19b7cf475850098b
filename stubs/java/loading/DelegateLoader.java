package loading;

import loader.ModelLoader;

// Stand-in for Glide's HttpGlideUrlLoader: a loader for URLs, holding the factory's model cache
// (kept in the given holder).
public final class DelegateLoader implements ModelLoader {
    public final Object cacheHolder;

    public DelegateLoader(Object cacheHolder) {
        this.cacheHolder = cacheHolder;
    }
}
