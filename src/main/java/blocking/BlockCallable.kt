package blocking

import java.util.concurrent.Callable

/**
 * Light-weight Callable that runs [block] and returns the [Result2] of evaluating it.
 */
internal class BlockCallable (
  val block: () -> Any?
) : Callable<Result2> {

  override fun call(): Result2 {
    return try {
      // Catching Throwable keeps errors from escaping into the executor, so the caller sees them
      // rethrown.
      Ok(block())
    } catch (t: Throwable) {
      Thrown(t)
    }
  }
}
