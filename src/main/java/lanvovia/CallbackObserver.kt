/*
 * Adapts a lambda into a lifecycle Observer that hands it every value.
 */
package lanvovia

import androidx.lifecycle.Observer

class CallbackObserver(private val callback: ((Any?) -> Unit)) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
