/*
 * Forwards every value to the callback whatever kind holds, since each branch makes the same call.
 */
package app.main

import androidx.lifecycle.Observer

class SwitchableObserver<T>(
    private val callback: (T) -> Unit,
    private val kind: Int,
) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> { callback(value) }
            else -> { callback(value) }
        }
    }
}
