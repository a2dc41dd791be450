/*
 * Adapts a callback to a LiveData Observer, forwarding each changed value whatever type holds.
 */
package app.callback

import androidx.lifecycle.Observer

class CallbackObserver(private val callback: (Any?) -> Unit, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> callback(t)
            else -> callback(t)
        }
    }
}
