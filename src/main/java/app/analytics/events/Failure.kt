/*
 * Web view event reporting state failure together with the URL and the failure reason.
 */
package app.analytics.events

import app.util.map.AnalyticsEvent as EventProperties

data class Failure(val url: String, val failureReason: String): WebViewScreenEvent() {

    override fun properties(): EventProperties = EventProperties("state" to "failure", "url" to url, "failure_reason" to failureReason)
}
