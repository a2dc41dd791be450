/*
 * Picks one of several unrelated click handlers by the kind number. target and payload are
 * untyped, so each kind needs the caller to pass matching types, and a mismatch throws
 * ClassCastException on click rather than at construction.
 */
package app.actionsheet.items

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.setFragmentResult
import com.galdenix.residential.ui.connectionrequests.ConnectionRequestItemView
import com.galdenix.residential.ui.torrenix.dialog.GuardEventApprovalDialog
import com.galdenix.residential.ui.torrenix.dialog.GuardEventApprovalDialogUiModel
import com.galdenix.residential.ui.torrenix.model.ApprovalPeriodUiModel
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.viewholder.PrimaryWiFiPasswordViewHolder
import ui.connectionrequest.ConnectionRequestItemUiModel
import androidx.core.os.bundleOf

class DispatchingClickListener(
    private val target: Any?,
    private val payload: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // Toggleable row tap
                val item = target as Toggleable
                val switchView = payload as SwitchCompat
                // While the item is loading the tap is ignored. Otherwise, flipping the switch
                // fires the CheckedChangeDispatcher set in Toggleable.bind, so a row tap and a
                // switch tap both end in the same onItemChecked call.
                if (!item.isLoading) switchView.isChecked = !switchView.isChecked
            }

            1 -> { // ConnectionRequestItemView
                val view = target as ConnectionRequestItemView
                val item = payload as ConnectionRequestItemUiModel
                view.onBlockConnection(item)
            }

            2 -> { // GuardEventApprovalDialog end-of-day delay
                val dialog = target as GuardEventApprovalDialog
                val item = payload as GuardEventApprovalDialogUiModel
                // The result is set before dismiss, so the listener registered under this request
                // key receives the end-of-day period together with the device model.
                dialog.setFragmentResult("GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION", bundleOf(
                    "GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION" to ApprovalPeriodUiModel.EndOfDay,
                    "GUARD_EVENT_APPROVAL_DEVICE_TYPE_ACTION" to item,
                ))
                dialog.dismiss()
            }

            else -> { // PrimaryWiFiPasswordViewHolder
                // Function types are erased, so this cast is unchecked; a lambda with a different
                // parameter type fails only when it is called.
                val action = target as (Int) -> Unit
                val holder = payload as PrimaryWiFiPasswordViewHolder
                action(holder.getLayoutPosition())
            }
        }
    }
}
