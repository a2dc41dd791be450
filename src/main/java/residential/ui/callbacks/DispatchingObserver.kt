package residential.ui.callbacks

import androidx.lifecycle.Observer

// Every kind forwards the observed value to the callback unchanged.
class DispatchingObserver(
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // All three branches call the callback the same way, so kind never changes what is
            // delivered.
            0 -> {
                callback(value)
            }

            1 -> {
                callback(value)
            }

            else -> {
                callback(value)
            }
        }
    }
}
