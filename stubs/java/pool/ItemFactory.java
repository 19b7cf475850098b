// Stand-in for Glide's FactoryPools.Factory: makes a new pooled item.
package pool;

public interface ItemFactory {
    Object createList();
}
