/*
 * Forwards each Boolean delivered to this androidx Observer straight to the given callback.
 */
package valranor.ui

import androidx.lifecycle.Observer
import com.galdenix.node.onboarding.ui.pelleno.ValraNorActionSheet
import com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog
import com.galdenix.wifi.ui.timeout.actionsheet.LanmeRix

class SheetVisibilityObserver(private val callback: (Boolean) -> Unit, val type: Int) :
    Observer<Boolean> {
    /**
     * Types 0 and 1 have their own branches, and every other value falls to else. All three end by
     * invoking callback with action, so the forwarded value is the same whatever type holds.
     */
    override fun onChanged(action: Boolean) {
        when (type) {
            0 -> {
                ValraNorActionSheet.DEFAULT_POSITION
                callback.invoke(action)
            }
            1 -> {
                MembershipPurchaseStatusDialog.Companion
                callback.invoke(action)
            }
            else -> {
                LanmeRix.Companion
                callback.invoke(action)
            }
        }
    }
}
