/*
 * Result of an operation: Success with an optional uuid, or Failure with an integer error code;
 * only this module can construct either.
 */
package result

sealed class OperationResult {
    data class Success internal constructor(
        val uuid: String? = null,
    ) : OperationResult()

    data class Failure internal constructor(
        val errorCode: Int,
    ) : OperationResult()
}
