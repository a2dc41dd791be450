/*
 * Adapts a lambda into a LiveData Observer, forwarding every emitted value.
 */
package app.main

import androidx.lifecycle.Observer

class MainActivityLiveDataObserverFour<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
