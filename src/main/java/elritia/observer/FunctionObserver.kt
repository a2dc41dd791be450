/*
 * Adapts a plain lambda into a lifecycle Observer, passing each changed value, null included,
 * straight to it.
 */
package elritia.observer

import androidx.lifecycle.Observer

class FunctionObserver(
    val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

}
