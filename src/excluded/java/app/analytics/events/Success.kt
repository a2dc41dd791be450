package app.analytics.events

import app.analytics.properties.EventProperties

/**
 * Sent with state "success" and the url that loaded.
 */
data class Success(val url: String): WebViewScreenEvent() {

    override fun toProperties(): EventProperties = EventProperties("state" to "success", "url" to url)
}
