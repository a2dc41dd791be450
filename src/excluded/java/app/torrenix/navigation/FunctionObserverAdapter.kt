/*
 * Wraps a function as a lifecycle Observer: each change reads TorreNixActionSheet.DEFAULT_VALUE,
 * then passes the value to the function.
 */
package app.torrenix.navigation

import androidx.lifecycle.Observer
import com.galdenix.residential.ui.torrenix.TorreNixActionSheet

class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        TorreNixActionSheet.DEFAULT_VALUE
        function(value)
    }
}
