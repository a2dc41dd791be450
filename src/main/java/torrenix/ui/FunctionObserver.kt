/*
 * Adapts a lambda to a LiveData Observer, forwarding each emitted value, null included, unchanged.
 */
package torrenix.ui

import androidx.lifecycle.Observer

class FunctionObserver(
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
