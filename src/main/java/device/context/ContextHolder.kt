package device.context

import android.content.Context
import android.content.Intent
import android.net.Uri

class ContextHolder(context: Context) {
    /**
     * This holds exactly the Context it was given, so its lifetime follows whichever context the
     * caller passes in.
     */
    val context: Context = context

    /** Opens [uri] in the app that views it (the browser for a web page). */
    fun openUri(uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
