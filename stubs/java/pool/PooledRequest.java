package pool;

// Stand-in for an object Glide keeps in a pool between uses (library internal): the key and the
// data it holds, both cleared before it goes back to the pool.
public class PooledRequest {
    public Object key;
    public Object data;
}
