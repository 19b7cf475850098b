package pooling;

// Stand-in for Glide's FactoryPools.Factory: creates a new pooled object.
public interface PoolFactory {
    Object create();
}
