/*
 * Runs one queued call picked by type: with 0, the target is a map entry whose Listener key
 * receives the argument as an event; otherwise the target is called with the argument as a
 * Drawable.
 */
package app.dispatch2

import android.graphics.drawable.Drawable
import tasks.listener.Listener
import tasks.listener.ListenerEvent

class DispatchRunnable(val target: Any, val argument: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as Map.Entry<*, *>).let { (it.key as Listener<*>).onEvent(argument as ListenerEvent) }
            else -> (target as (Drawable) -> Unit).let { it(argument as Drawable) }
        }
    }
}
