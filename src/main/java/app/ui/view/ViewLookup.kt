package app.ui.view

import android.view.View

/**
 * Allows you to find multiple views without repeatedly typing the same 'findViewById' function.
 * @param idResourceNames - a comma separated string of Id Resource names in the layout.
 *
 * i.e incomingCalls,call_from,call_from_info,fullscreen
 */
fun View.findViewsByIdNames(idResourceNames: String): List<View?> = idResourceNames
    .split(",")
    .map { name: String ->
        findViewById<View>(resources.getIdentifier(name, "id", context.packageName))
    }
