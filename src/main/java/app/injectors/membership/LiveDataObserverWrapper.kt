/*
 * Adapts a plain Kotlin lambda into a LiveData Observer that forwards each value.
 */
package app.injectors.membership

import androidx.lifecycle.Observer

class LiveDataObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(data: T) = function(data)
}
