/*
 * Adapts a Kotlin lambda to a LiveData Observer, passing each non-null event on unchanged.
 */
package app.ui.nodeactionsheet

import androidx.lifecycle.Observer

class ActionSheetEventObserver<T : Any>(val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(newEvent: T) {
        observer(newEvent)
    }
}
