/*
 * Web view event reporting state loading together with the page URL.
 */
package app.analytics.events

import app.util.map.AnalyticsEvent as EventProperties

data class Loading(val url: String): WebViewScreenEvent() {

    override fun properties(): EventProperties = EventProperties("state" to "loading", "url" to url)
}
