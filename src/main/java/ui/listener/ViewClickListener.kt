/*
 * One click listener serves several lists and a dialog. The integer kind picks a branch, which
 * casts target and payload to the types that branch expects and forwards the click. A target or
 * payload that does not fit its kind fails with ClassCastException only when the view is clicked.
 */
package ui.listener

import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import app.password.GuestNetworkOption
import com.galdenix.node.onboarding.ui.gatewaynetworkselection.adapter.GatewayNetworkSelectionAdapter
import com.galdenix.residential.ui.torrenix.dialog.GuardEventApprovalDialog
import com.galdenix.residential.ui.torrenix.dialog.GuardEventApprovalDialogUiModel
import com.galdenix.residential.ui.torrenix.model.ApprovalPeriodUiModel
import com.galdenix.residential.ui.settings.adapt.widget.GuestPasswordItemView
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.viewholder.PrimaryWiFiPasswordViewHolder
import com.galdenix.wifi.ui.node.widget.ConnectedDevicesRecyclerViewAdapter
import device.DeviceItemUiModel

/**
 * Shared click listener; [kind] selects how [target] and [payload] are handled.
 */
class ViewClickListener(
    private val target: Any,
    private val payload: Any?,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind other than 0 to 3 falls to the else branch, which treats target as the
        // connected-devices adapter.
        when (kind) {
            KIND_GATEWAY_NETWORK_SELECTION -> {
                val adapter = target as GatewayNetworkSelectionAdapter
                val holder = payload as GatewayNetworkSelectionAdapter.ViewHolder
                // The position is read at click time, so it follows later moves. It can be
                // RecyclerView.NO_POSITION (-1) while the holder is being removed.
                adapter.onGatewayNetworkClickedListener(holder.absoluteAdapterPosition)
            }
            KIND_GUARD_EVENT_DELAY -> {
                val dialog = target as GuardEventApprovalDialog
                val args = payload as GuardEventApprovalDialogUiModel
                // The delay is always ThirtyDays, whatever the model says. The request key is the
                // same string as the delay key.
                val result = bundleOf(
                    "GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION" to ApprovalPeriodUiModel.ThirtyDays,
                    "GUARD_EVENT_APPROVAL_DEVICE_TYPE_ACTION" to args,
                )
                dialog.setFragmentResult("GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION", result)
                dialog.dismiss()
            }
            KIND_GUEST_PASSWORD_ITEM_EDIT -> {
                val itemView = target as GuestPasswordItemView
                val option = payload as GuestNetworkOption.NetworkOption.Guest
                itemView.onEditClick(option)
            }
            KIND_PRIMARY_WIFI_PASSWORD -> {
                // Unchecked cast of a function type. This branch passes layoutPosition, unlike the
                // gateway branch, which uses absoluteAdapterPosition.
                val listener = target as (Int) -> Unit
                val holder = payload as PrimaryWiFiPasswordViewHolder
                listener(holder.layoutPosition)
            }
            else -> {
                val adapter = target as ConnectedDevicesRecyclerViewAdapter
                val item = payload as DeviceItemUiModel
                // Only the item's personId reaches the adapter.
                adapter.onProfileImageClicked(item.personId)
            }
        }
    }

    /**
     * The constants are private, so code outside this class cannot name them, and the else branch
     * has no constant of its own.
     */
    companion object {
        private const val KIND_GATEWAY_NETWORK_SELECTION = 0
        private const val KIND_GUARD_EVENT_DELAY = 1
        private const val KIND_GUEST_PASSWORD_ITEM_EDIT = 2
        private const val KIND_PRIMARY_WIFI_PASSWORD = 3
    }
}
