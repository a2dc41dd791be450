/*
 * Adapts a plain function into a lifecycle Observer by passing each changed value straight to it.
 */
package app.freeze.actionsheet

import androidx.lifecycle.Observer

class FunctionObserver<T>(val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
