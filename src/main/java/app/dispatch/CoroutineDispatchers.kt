package app.dispatch

import components.ComponentFactory
import components.Qualified
import concurrent.Background
import concurrent.Blocking
import concurrent.Lightweight
import concurrent.Lite
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * Factory whose output depends on variant: 0, 1 and 2 select the Blocking, Lightweight and
 * Background executors, and every other value selects Lite.
 */
class CoroutineDispatchers(
    val variant: Int,
) : ComponentFactory {
    companion object {
        @JvmField
        val BLOCKING = CoroutineDispatchers(0)

        @JvmField
        val LIGHTWEIGHT = CoroutineDispatchers(1)

        @JvmField
        val BACKGROUND = CoroutineDispatchers(2)

        @JvmField
        val LITE = CoroutineDispatchers(3)
    }

    /**
     * Looks up the qualified Executor in the registry and wraps it in a dispatcher; the cast fails if
     * the registry holds something that is not an Executor.
     */
    override fun create(registry: androidx.camera.core.impl.e): Any =
        when (variant) {
            0 -> (registry.b(Qualified(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (registry.b(Qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (registry.b(Qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (registry.b(Qualified(Lite::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
}
