package component

import androidx.camera.core.impl.e
import components.ComponentFactory
import components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Wraps the executor qualified by the annotation selected through [kind].
 */
class ExecutorFactory(
  private val kind: Int,
) : ComponentFactory {
  override fun create(container: e): Any {
    // Each call resolves the qualified executor from the container and wraps it in a dispatcher.
    return (
      when (kind) {
        LIGHTWEIGHT -> container.b(
          Qualified(
            concurrent.Lightweight::class.java,
            Executor::class.java
          )
        ) as Executor

        // The cast throws if the container returns something that is not an Executor.
        BLOCKING -> container.b(Qualified(concurrent.Blocking::class.java, Executor::class.java)) as Executor
        BACKGROUND -> container.b(
          Qualified(
            concurrent.Background::class.java,
            Executor::class.java
          )
        ) as Executor

        else -> container.b(
          Qualified(
            concurrent.Lite::class.java,
            Executor::class.java
          )
        ) as Executor
      }
    )
      .asCoroutineDispatcher()
  }

  companion object {
    private const val LIGHTWEIGHT = 0
    private const val BLOCKING = 1
    private const val BACKGROUND = 2
    val LIGHTWEIGHT_FACTORY: ComponentFactory = ExecutorFactory(LIGHTWEIGHT)
    val BLOCKING_FACTORY: ComponentFactory = ExecutorFactory(BLOCKING)
    val BACKGROUND_FACTORY: ComponentFactory = ExecutorFactory(BACKGROUND)
    /**
     * Kind 3 matches no named constant, so it falls to the else branch and resolves the Lite
     * executor.
     */
    val DEFAULT_FACTORY: ComponentFactory = ExecutorFactory(3)
  }
}
