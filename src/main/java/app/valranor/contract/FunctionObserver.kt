/*
 * Adapts a lambda into a LiveData Observer, forwarding each change unchanged.
 */
package app.valranor.contract

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
