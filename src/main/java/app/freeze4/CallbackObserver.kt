package app.freeze4

import androidx.lifecycle.Observer

class CallbackObserver(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : Observer<Any?> {

    // Every kind forwards the value to the callback unchanged
    override fun onChanged(value: Any?) {
        // Both branches call the callback identically, so kind does not change behaviour.
        when (kind) {
            0 -> callback(value)
            else -> callback(value)
        }
    }
}
