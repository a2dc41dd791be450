/*
 * Adapts a lambda into a LiveData Observer, forwarding each changed value.
 */
package app.ui.support

import androidx.lifecycle.Observer

class ObserverDispatcher<T>(val onDataChange: (data: T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        onDataChange.invoke(t)
    }
}
