/*
 * Routes one View click to one of six actions, chosen by the integer kind fixed at construction,
 * on a target object whose type that kind implies. The target is held as Any and cast only inside
 * onClick, so a kind paired with a target of another type fails with ClassCastException when the
 * view is tapped, not when the listener is built.
 */
package app.ui.navigation3

import android.view.View
import app.actionsheet.items.IconTitleSubtitleItem
import com.galdenix.authentication.ui.signup.CreateAccountFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanDialogCommand
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.residential.presentation.elritia.ElriTiaAction
import com.galdenix.residential.ui.connectionrequests.ApproveOrBlockAllDevicesActionSheet
import com.galdenix.residential.ui.elritia.AdaptLteNetworkSettingsFragment

/** Shared click listener; [kind] selects which action runs on [target]. */
class ActionClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 through 4 are matched exactly; any other value, including negatives, falls to
        // the else branch and expects an AdaptLteNetworkSettingsFragment.
        when (this.kind) {
            0 -> {
                val self = this.target as CreateAccountFragment
                self.viewModel.navigateBack()
            }
            1 -> {
                val iconTitleSubtitleItem = this.target as IconTitleSubtitleItem
                iconTitleSubtitleItem.onItemClicked.invoke()
            }
            2 -> {
                val self = this.target as AdvancedConfigurationVlanFragment
                self.viewModel.notify(VlanDialogCommand.ShowDialog)
            }
            3 -> {
                val self = this.target as GatewayPathSelectionView
                self.onLinkClicked.invoke()
            }
            4 -> {
                val self = this.target as ApproveOrBlockAllDevicesActionSheet
                // The result holds BLOCK_ACTION set to true and is sent before G() is called on
                // the sheet.
                self.sendResult(a1.d_2.b("BLOCK_ACTION" to true))
                self.G()
            }
            else -> {
                val self = this.target as AdaptLteNetworkSettingsFragment
                self.viewModel.notify(ElriTiaAction.SaveAction)
            }
        }
    }
}
