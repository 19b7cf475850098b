package pooling;

// Stand-in for Glide's FactoryPools.Poolable: its verifier records whether it is in the pool.
public interface Poolable {
    Verifier getVerifier();

    final class Verifier {
        public volatile boolean released;
    }
}
