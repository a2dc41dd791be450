package networkmodel

import api.ApiEndpoint

/** What the request log records about a call: its method and path. */
sealed class ApiRequestMetadata {
    abstract fun describe(): String

    data class Metadata(val method: ApiEndpoint, val path: String) : ApiRequestMetadata() {
        override fun describe(): String = "$method $path"
    }
}
