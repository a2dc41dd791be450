/*
 * Dispatches a single View click to one of six handlers, picked by the integer action code fixed
 * when the listener is built. Each branch casts the untyped target to the type its handler needs,
 * so the creator must pair each code with a matching target; a mismatch only shows up as a
 * ClassCastException when the view is clicked. The handlers then call into the target's view
 * model, a callback, a dialog result or navigation.
 */
package ui.listeners

import androidx.core.os.bundleOf
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.residential.ui.settings.adapt.AdaptCableNetworkSettingsFragment
import com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView
import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment
import com.plumewifi.plume.R.id as ResourceIds
import accesscontrol.WifiPasswordOption
import presentation.destination2.EditInternalPortNumberPresentationDestination
import navigation.extensions.navigate

/**
 * Click listener that runs one of several click actions on [target], chosen by [action].
 * Any unknown action opens the internal port number editing of an [AddEditTelroRaFragment].
 */
class MultiActionClickListener(private val target: Any, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Each "target as X" statement smart-casts target for the rest of its branch, which works
        // because target is a private val that cannot change after the check.
        when (action) {
            GuardHomeFrag -> {
                target as GuardHomeCardView
                target.viewModel.onCardClicked()
            }
            CablePassword -> {
                target as AdaptCableNetworkSettingsFragment
                target.viewModel.navigate(WifiPasswordOption.GeneratedPasswordOption)
            }
            InternetSpeedClear -> {
                target as DeviceDetailsInternetSpeedCardView
                target.onDeviceInternetSpeedCardViewCallback.invoke()
            }
            TertiaryClickDismissDialog -> {
                target as BaseMessageDialog
                with(target) {
                    // The tertiary result value is sent under a fixed key before dismiss() closes
                    // the dialog, so the result goes out while the dialog still exists.
                    sendResult(
                        bundleOf(
                            "DIALOG_TERTIARY_ACTION_RESULT_VALUE" to dialogModel.tertiaryActionResultValue
                        )
                    )
                    dismiss()
                }
            }
            DebugCellBack -> {
                target as DebugLteFragment
                target.navigate(ActionOnlyNavDirections(ResourceIds.debugCellularOnboardingFragment_to_cellularBackupFragment))
            }
            else -> {
                // Codes outside 0 to 4, such as 7 or -1, land here as well. The subtitle currently
                // shown in the internal port row becomes the destination's argument.
                target as AddEditTelroRaFragment
                target.viewModel.navigate(
                    EditInternalPortNumberPresentationDestination(
                        target.internalPortItemView.subtitle
                    )
                )
            }
        }
    }

    /**
     * Codes 0 to 4 each select one branch above; the values must stay distinct, because a
     * duplicated value would leave the later branch unreachable.
     */
    companion object {
        private const val GuardHomeFrag = 2
        private const val CablePassword = 3
        private const val InternetSpeedClear = 4
        private const val TertiaryClickDismissDialog = 0
        private const val DebugCellBack = 1
    }
}
