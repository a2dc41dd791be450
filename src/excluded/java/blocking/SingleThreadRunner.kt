package blocking

import java.util.concurrent.Executors

/**
 * A [BlockRunner] that runs all blocks on a single thread.
 */
class SingleThreadRunner(

): BlockRunner {
  val executor = Executors.newSingleThreadExecutor()

  override fun <R : Any?> runBlocking(block: () -> R?): R? {
    // Blocks until the single worker finishes; calling this from that worker thread would
    // deadlock.
    val result = executor.submit(BlockCallable(block)).get()
    return when(result) {
      is Ok<*> -> result.result as R
      is Thrown -> throw result.throwable
    }
  }
}
