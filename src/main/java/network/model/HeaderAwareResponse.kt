/*
 * Pairs a response body with its headers, where one header name can map to several values.
 */
package network.model

data class HeaderAwareResponse<T>(
    val data: T,
    val headers: Map<String, List<String>>
)
