package app.ui.observer

import androidx.lifecycle.Observer

/**
 * Adapts a nullable-value callback to an Observer; kind never changes what is forwarded, so null
 * values reach the callback too.
 */
class ObserverAdapter<Value>(
    private val callback: (Value?) -> Unit,
    private val kind: Int
) :
    Observer<Value?> {
    override fun onChanged(value: Value?) {
        // Every kind forwards the value unchanged to the callback
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            else -> callback(value)
        }
    }

}
