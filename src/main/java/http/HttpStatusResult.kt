package http

/** The class of an HTTP status code: success (2xx), failure (4xx, 5xx) with its code, or any other. */
sealed class HttpStatusResult {
    object Success : HttpStatusResult()
    data class Failure(val code: Int) : HttpStatusResult()
    data class Other(val code: Int) : HttpStatusResult()

    companion object {
        fun from(code: Int): HttpStatusResult = when (code) {
            in 200..299 -> Success
            in 400..599 -> Failure(code)
            else -> Other(code)
        }
    }
}
