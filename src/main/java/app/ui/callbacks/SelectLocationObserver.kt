/*
 * LiveData Observer that hands each changed value straight to the callback.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer

class SelectLocationObserver<T>(
    private val callback: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(t: T) {
        callback(t)
    }
}
