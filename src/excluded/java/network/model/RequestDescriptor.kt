/*
 * Describes a request by its endpoint and path, and renders the endpoint's HTTP method and the
 * path as one readable line.
 */
package network.model

sealed class RequestDescriptor {
    data class Default(
        val requestHttpMethod: ApiEndpoint,
        val path: String,
    ) : RequestDescriptor() {
        fun describe(): String {
            return "Http method: ${requestHttpMethod.httpMethod}, Path: $path"
        }
    }
}
