package app.ui.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web page, the mail app or the phone dialer for a support link, address or number.
 */
object IntentHelper {

    fun openUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun sendEmail(context: Context, email: String) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    /**
     * Only fills in the dialer: the user places the call.
     */
    fun callPhone(context: Context, phoneNumber: String) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    private fun start(context: Context, intent: Intent) {
        // Started outside an activity (e.g. from an application context) the intent needs a task.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
