package blocking

/**
 * Returned by [BlockCallable], indicating that the block threw an exception.
 * [throwable] is the thrown exception.
 */
internal data class Thrown(
  val throwable: Throwable
) : Result2()
