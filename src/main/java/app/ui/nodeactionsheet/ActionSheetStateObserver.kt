/*
 * Adapts a lambda to a LiveData Observer whose values may be null, passing null states through as
 * well.
 */
package app.ui.nodeactionsheet

import androidx.lifecycle.Observer

class ActionSheetStateObserver<T : Any>(val observer: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(newState: T?) {
        observer(newState)
    }
}
