/*
 * Observer that hands each changed value to the wrapped function; the selector chooses among cases
 * 0 to 3 and a fallback, and each of them makes the same single call.
 */
package app.observers

import androidx.lifecycle.Observer

class MultiTargetFunctionObserver<T>(
    private val function: (T) -> Unit,
    private val selector: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        when (selector) {
            0 -> {
                function(value)
            }
            1 -> {
                function(value)
            }
            2 -> {
                function(value)
            }
            3 -> {
                function(value)
            }
            else -> {
                function(value)
            }
        }
    }
}
