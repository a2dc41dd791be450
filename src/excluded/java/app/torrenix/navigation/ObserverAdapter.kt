package app.torrenix.navigation

import androidx.lifecycle.Observer
import com.galdenix.residential.ui.torrenix.TorreNixActionSheet
import com.galdenix.wifi.ui.freeze.FreezeCardView

/**
 * Forwards every change to the function. kind 0 first touches
 * TorreNixActionSheet.DEFAULT_VALUE, and any other kind touches
 * FreezeCardView.DEFAULT_VALUE.
 */
class ObserverAdapter(private val function: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The value is read and thrown away. Only the function call affects the result.
            0 -> { TorreNixActionSheet.DEFAULT_VALUE; function(value) }
            else -> { FreezeCardView.DEFAULT_VALUE; function(value) }
        }
    }
}
