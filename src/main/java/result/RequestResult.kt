/*
 * Request outcome holding an optional uuid on success or the thrown exception on failure;
 * getErrorMessage returns null only for Success.
 */
package result

sealed class RequestResult {
    data class Success(val uuid: String? = null): RequestResult()
    data class Failed(val exception: Throwable): RequestResult()

    fun getErrorMessage() = when (this) {
        is Success -> null
        is Failed -> ""
    }
}
