package pooling;

// Stand-in for Glide's FactoryPools.Resetter: clears an object going back to the pool.
public interface PoolResetter {
    void reset(Object item);
}
