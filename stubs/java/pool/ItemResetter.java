// Stand-in for Glide's FactoryPools.Resetter: empties a pooled item before it is reused.
package pool;

public interface ItemResetter {
    void clearItems(Object items);
}
