/*
 * Web view event reporting state success together with the page URL.
 */
package app.analytics.events

import app.util.map.AnalyticsEvent as EventProperties

data class Success(val url: String): WebViewScreenEvent() {

    override fun properties(): EventProperties = EventProperties("state" to "success", "url" to url)
}
