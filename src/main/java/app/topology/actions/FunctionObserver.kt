/*
 * Adapts a plain function into a lifecycle Observer that forwards each changed value.
 */
package app.topology.actions

import androidx.lifecycle.Observer

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        function.invoke(t)
    }

}
