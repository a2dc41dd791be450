package blocking

/**
 * Returned by [BlockCallable] to indicate whether a block returned or threw an exception.
 */
internal sealed class Result2
