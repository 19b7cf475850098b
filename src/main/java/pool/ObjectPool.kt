package pool

/**
 * An object pool from which callers can retrieve reusable instances.
 */
public open class ObjectPool<T : Any>(maxSize: Int) {
    /**
     * Slots below size hold pooled instances as a stack, and every slot at or above size is null.
     */
    private val elements: Array<Any?>
    private var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }

        elements = arrayOfNulls(maxSize)
    }

    /**
     * Default capacity of 256 slots.
     */
    public constructor() : this(maxSize = 256)

    /**
     * Retrieves an item from the pool, or null if the pool is empty.
     */
    public open fun pop(): T? {
        return if (size > 0) {
            size--
            @Suppress("UNCHECKED_CAST")
            val result = elements[size] as T
            // Clears the slot so the pool keeps no reference to an instance it has handed out.
            elements[size] = null
            result
        } else {
            null
        }
    }

    /**
     * Saves an item into the pool, if possible.
     */
    public fun push(element: T) {
        if (size < elements.size) {
            elements[size] = element
            size++
        }
    }

    /**
     * Releases an instance to make it available for reuse.
     *
     * Throws IllegalStateException if the instance is already in the pool.
     *
     * @return true if the instance has been added to the pool; false if the instance
     * has not been saved by the pool (because the pool has reached its max size).
     */
    public open fun release(instance: T): Boolean {
        // Compares by identity, so an equal but distinct instance is still accepted; every slot is
        // scanned.
        check(elements.none { it === instance }) { "Already in the pool!" }

        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        return false
    }
}
