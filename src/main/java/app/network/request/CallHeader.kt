/*
 * Couples a header name object with its string value for one request.
 */
package app.network.request

data class CallHeader(
    val headerName: HeaderName,
    val value: String,
)
