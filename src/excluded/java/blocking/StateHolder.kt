package blocking

import java.util.concurrent.atomic.AtomicBoolean
import locking.StateLock

/**
 * Encapsulates state source that must be used from a particular thread/context, using
 * a provided [BlockRunner].
 */
class StateHolder<T : Any>(
  val t: T,
  val stateRunner: BlockRunner
) {
  /**
   * Starts false; an atomic flag lets any thread read or flip it without the runner.
   */
  val isEnabled = AtomicBoolean(false)

  val lock = StateLock()
}
