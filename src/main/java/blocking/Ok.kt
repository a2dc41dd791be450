package blocking

/**
 * Returned by [BlockCallable], indicating that the block returned.
 * [result] is the returned value. Can be null.
 */
internal data class Ok<T>(
  val result: T
) : Result2()
