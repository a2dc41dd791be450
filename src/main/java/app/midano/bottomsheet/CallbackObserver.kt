package app.midano.bottomsheet

import androidx.lifecycle.Observer

/**
 * Forwards every observed value to [function].
 */
class CallbackObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    /**
     * Null values are forwarded as they are.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
