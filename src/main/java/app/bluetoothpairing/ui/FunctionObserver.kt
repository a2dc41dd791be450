/*
 * Adapts a plain Kotlin lambda into a LiveData Observer, passing each value on.
 */
package app.bluetoothpairing.ui

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
