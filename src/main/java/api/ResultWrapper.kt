package api

/** A decoded response body together with the response headers it came with. */
data class ResultWrapper<T>(
    val value: T,
    val headers: Map<String, List<String>>,
) {
    val data: T
        get() = value

    val body: T
        get() = value
}
