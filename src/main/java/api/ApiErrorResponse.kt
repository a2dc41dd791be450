package api

import kotlinx.serialization.Serializable

/** The error body the cloud answers with: its "meta" holds the status code and message. */
@Serializable
data class ApiErrorResponse(val meta: Meta) {
    @Serializable
    data class Meta(val code: Int, val message: String)
}
