package pool;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.HashMap;

// Stand-in for Glide's ArrayPool: get hands out an array of at least the asked size, reusing one
// that was put back when it can.
public final class ArrayPool {
    private final HashMap<Class<?>, ArrayDeque<Object>> free = new HashMap<>();

    public synchronized Object get(Class<?> arrayClass, int size) {
        ArrayDeque<Object> arrays = free.get(arrayClass);
        if (arrays != null) {
            for (Object array : arrays) {
                if (Array.getLength(array) >= size) {
                    arrays.remove(array);
                    return array;
                }
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    /**
     * Never evicts; Glide's LruArrayPool drops arrays beyond its byte limit.
     */
    public synchronized void put(Object array) {
        ArrayDeque<Object> arrays = free.get(array.getClass());
        if (arrays == null) {
            arrays = new ArrayDeque<>();
            free.put(array.getClass(), arrays);
        }
        arrays.add(array);
    }
}
