package app.analytics.events

import app.analytics.properties.EventProperties

/**
 * Sent with state "loading" and the url it is loading.
 */
data class Loading(val url: String): WebViewScreenEvent() {

    override fun toProperties(): EventProperties = EventProperties("state" to "loading", "url" to url)
}
