/*
 * Forwards every value the observed LiveData emits to the stored function, calling it exactly once
 * for any selector.
 */
package app.observers

import androidx.lifecycle.Observer

class ThirdFunctionObserver<T>(
    private val function: (T) -> Unit,
    private val selector: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        when (selector) {
            0 -> {
                function(value)
            }
            else -> {
                function(value)
            }
        }
    }
}
