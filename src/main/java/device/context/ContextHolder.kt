package device.context

import android.content.Context

class ContextHolder(context: Context) {
    /**
     * This holds exactly the Context it was given, so its lifetime follows whichever context the
     * caller passes in.
     */
    val context: Context = context
}
