package loader;

// Stand-in for Glide's ModelLoaderFactory: builds a loader.
public interface ModelLoaderFactory {
    ModelLoader create(MultiModelLoaderFactory multiFactory);
}
