package reviewmodel

import kotlinx.serialization.Serializable

/** One time the app asked for an in-app review: when (epoch milliseconds) and in which app version. */
@Serializable
data class InAppReviewRequest(
    val requestedAt: Long,
    val appVersion: String
)
