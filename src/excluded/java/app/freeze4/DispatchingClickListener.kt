/*
 * Routes a click to one of three actions chosen by kind, casting first and second to the pair that
 * kind expects. Kind 0 sends a time string to the edit fragment's view model. Kind 1 turns a
 * household item into a device owner and opens it. Any other kind navigates to the details of a
 * MAC address. If kind does not match the stored objects, the casts throw ClassCastException when
 * the view is clicked, not when the listener is built.
 */
package app.freeze4

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.galdenix.residential.ui.freeze.EditInternetSyraVoFragment
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView
import com.galdenix.wifi.presentation.settings.brarevia.BrareViaNavigation
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.settings.brarevia.BrareViaAdapter
import brarevia.navigation.BrareViaClickListener
import app.devices.ui.HouseholdPersonItem
import app.dranorex.BrareViaUiModel

class DispatchingClickListener(
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : View.OnClickListener {

    // kind selects which pair of objects this listener was created with
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = first as EditInternetSyraVoFragment
                val picker = second as MaterialTimePicker
                // The text is P() and Q() joined by a colon: values 7 and 5 give "7:5", because
                // the string template adds no padding.
                fragment.viewModel.onTimeSelected("${picker.P()}:${picker.Q()}")
            }
            1 -> {
                val item = first as HouseholdPersonItem
                val itemView = second as DeviceOwnerItemView
                // The when lists no else branch, so it must cover every HouseholdPersonItem
                // subtype, and a new subtype needs a branch here.
                val owner: DataContextNavigationArgument.DeviceOwner = when (item) {
                    is HouseholdPersonItem.Location -> DataContextNavigationArgument.DeviceOwner.Location
                    is HouseholdPersonItem.Person -> DataContextNavigationArgument.DeviceOwner.Person(item.personId)
                }
                itemView.onDeviceOwnerClicked(owner, true)
            }
            else -> {
                val holder = first as BrareViaAdapter.ViewHolder
                val brareViaUiModel = second as BrareViaUiModel
                // The holder's listener must be an BrareViaClickListener, because the
                // fragment is reached through it.
                val fragment = (holder.listener as BrareViaClickListener).fragment
                fragment.viewModel.navigate(BrareViaNavigation.BrareViaDetails(brareViaUiModel.macAddress))
            }
        }
    }
}
