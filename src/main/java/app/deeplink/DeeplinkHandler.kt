/*
 * Accepts incoming intents only when their data URL starts with the app's deeplink scheme, then
 * routes each link to one of two stored callbacks. Links that contain a special pattern go to the
 * callback set via setOnFailure, and all others go to the one set via setOnSuccess. If the
 * matching callback has not been registered before handleIntent runs, the link is silently
 * dropped.
 */
package app.deeplink

import android.content.Intent
import android.content.res.Resources
import app.main.MainCallbacks
import com.plumewifi.plume.R

class DeeplinkHandler(private val resources: Resources) : MainCallbacks {

    private var defaultHandler: ((deeplinkUrl: String) -> Unit)? = null
    private var specialHandler: ((deeplinkUrl: String) -> Unit)? = null

    // Links matching this pattern go to the special handler, all others to the default one
    private val specialLinksPattern = arrayOf(
        resources.getString(R.string.deeplink_to_torreNixFragment),
        resources.getString(R.string.deeplink_to_speedTestBottomSheet),
    )
        .joinToString(prefix = "(", separator = "|", postfix = ")").toRegex(RegexOption.IGNORE_CASE)

    override fun handleIntent(intent: Intent?) {

        // A null intent, or one without a data string, is ignored.
        val dataUrl = intent?.dataString ?: return
        if (!dataUrl.startsWith(resources.getString(R.string.deeplink_scheme))) return
        when {
            // containsMatchIn finds the pattern anywhere in the URL, not only at its start.
            specialLinksPattern.containsMatchIn(dataUrl) -> {
                specialHandler?.invoke(dataUrl)
            }
            else -> {
                defaultHandler?.invoke(dataUrl)
            }
        }
    }

    override fun setOnSuccess(callback: ((deeplinkUrl: String) -> Unit)?) {
        defaultHandler = callback
    }

    override fun setOnFailure(callback: ((deeplinkUrl: String) -> Unit)?) {
        specialHandler = callback
    }
}
