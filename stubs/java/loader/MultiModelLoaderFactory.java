package loader;

// Stand-in for Glide's MultiModelLoaderFactory, handed to each loader factory.
public class MultiModelLoaderFactory {
}
