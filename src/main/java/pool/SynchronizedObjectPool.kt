package pool

/**
 * A synchronized version of [ObjectPool] that can be concurrently used by multiple threads.
 */
public class SynchronizedObjectPool<T : Any>(maxSize: Int) : ObjectPool<T>(maxSize) {
    /**
     * A private lock means outside code synchronizing on the pool cannot block pop or release.
     */
    private val lock = Any()

    /**
     * In addition to the behavior defined in [ObjectPool.pop], acquires a lock before the
     * method call and then releases it before the method returns.
     *
     * @see ObjectPool.pop
     */
    override fun pop(): T? {
        synchronized(lock) { return super.pop() }
    }

    /**
     * In addition to the behavior defined in [ObjectPool.release], acquires a lock before the
     * method call and then releases it before the method returns.
     *
     * @see ObjectPool.release
     */
    override fun release(instance: T): Boolean {
        // The duplicate check and the insert share one lock, so two threads cannot both add one
        // instance.
        synchronized(lock) { return super.release(instance) }
    }
}
