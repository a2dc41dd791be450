package errorcode

/** Sorts the cloud's error status codes: 401 means the token sent was rejected. */
object ErrorCodeMapper {
    sealed class ErrorCode

    object InvalidTokenError : ErrorCode()

    data class OtherError(val code: Int) : ErrorCode()

    fun map(code: Int): ErrorCode = if (code == 401) InvalidTokenError else OtherError(code)
}
