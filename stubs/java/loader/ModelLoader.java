package loader;

// Stand-in for Glide's ModelLoader: turns a model into the fetcher of its data.
public interface ModelLoader {
}
