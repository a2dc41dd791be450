/*
 * Adapts a lambda into a lifecycle Observer; each value that reaches onChanged goes to the
 * callback unchanged, whatever kind the observer was built with.
 */
package lanvovia

import androidx.lifecycle.Observer

class DispatchingCallbackObserver(private val callback: ((Any?) -> Unit), private val kind: Int) :
    Observer<Any?> {

    private val kindSimpleResultCallback = 0

    override fun onChanged(t: Any?) {
        when (kind) {
            kindSimpleResultCallback -> {
                callback.invoke(t)
            }
            else -> {
                callback.invoke(t)
            }
        }
    }
}
