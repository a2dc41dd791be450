package cr

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web page in the device's browser; when no app can show it, runs the fallback instead.
 */
class WebLauncher(private val context: Context) {

    fun open(url: String, fallback: () -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Started outside an activity the intent needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fallback()
        }
    }
}
