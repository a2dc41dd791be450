package app.analytics.events

import app.analytics.properties.EventProperties

/**
 * The url and reason are sent unchanged as property values.
 */
data class Failure(val url: String, val failureReason: String): WebViewScreenEvent() {

    override fun toProperties(): EventProperties = EventProperties("state" to "failure", "url" to url, "failure_reason" to failureReason)
}
