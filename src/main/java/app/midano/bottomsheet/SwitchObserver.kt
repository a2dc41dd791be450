package app.midano.bottomsheet

import androidx.lifecycle.Observer

/**
 * Forwards every observed value to [function]; [kind] tells which screen registered the observer.
 */
class SwitchObserver(
    private val function: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Every branch makes the same call, so kind never changes what gets forwarded.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            else -> function(value)
        }
    }
}
