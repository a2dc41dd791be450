/*
 * Wraps a (Boolean) -> Unit callback as an androidx Observer<Boolean>, so each Boolean delivered
 * to the observer reaches the callback unchanged.
 */
package valranor.ui

import androidx.lifecycle.Observer
import com.galdenix.node.onboarding.ui.pelleno.ValraNorActionSheet
import com.galdenix.residential.ui.devicedetails.actionsheet.DeviceDetailsActionSheet
import com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog
import com.galdenix.residential.ui.node.TorsaDexActionSheet
import com.galdenix.wifi.ui.timeout.actionsheet.LanmeRix

class SheetVisibilityMultiObserver(private val callback: (Boolean) -> Unit, val type: Int) :
    Observer<Boolean> {
    /**
     * Branches on type: 0 to 3 each have their own branch, and any other value, negative ones
     * included, falls to else. Every branch ends by calling callback with action, so the forwarded
     * value never depends on type.
     */
    override fun onChanged(action: Boolean) {
        when (type) {
            0 -> {
                ValraNorActionSheet.DEFAULT_POSITION
                callback.invoke(action)
            }
            1 -> {
                DeviceDetailsActionSheet.DEFAULT_INDEX
                callback.invoke(action)
            }
            2 -> {
                MembershipPurchaseStatusDialog.Companion
                callback.invoke(action)
            }
            3 -> {
                TorsaDexActionSheet.INITIAL_VALUE
                callback.invoke(action)
            }
            else -> {
                LanmeRix.placeholder
                callback.invoke(action)
            }
        }
    }
}
