/*
 * Builds the analytics event sent when the generic error dialog is shown, with the error message,
 * screen name and shown text; a null message or screen name becomes an empty string.
 */
package analytics.error

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

class GenericErrorEvent(private val throwable: Throwable, private val screenName: String?, private val displayMessage: String, ) : AnalyticsEvent {
    override val name: String
        get() = "generic_error_dialog_shown"

    override fun properties(): EventProperties {
        return EventProperties("error_message" to (throwable.message ?: ""), "screen_name" to (screenName ?: ""), "display_message" to displayMessage)
    }
}
