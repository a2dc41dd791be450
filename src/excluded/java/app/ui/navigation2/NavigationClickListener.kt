/*
 * Works like ActionClickListener, using type to pick an action: primary DNS entry, continue, a
 * usage limit dialog, opening a deep link, unfreezing internet or saving a nickname. Each branch
 * casts target, so a type and target that do not match throw ClassCastException.
 */
package app.ui.navigation2

import android.view.View
import app.settings.portforwarding.NicknameCommand
import app.ui.ext.IntentHelper
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.SetupCaptivePortalNetworkFragment
import com.galdenix.residential.ui.blockerscreen.BlockerScreenMigratedAccountFragment
import com.galdenix.wifi.ui.freeze.SyraVoCardView2
import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment

// type selects which target's click action runs
class NavigationClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {
    /**
     * Types 0 to 4 pick a branch, and any other value reaches the last branch, which expects an
     * AddEditBrareViaFragment.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Same flow as type 0 in ActionClickListener, but it uses the primary DNS value
                // and FixedIpEvent.PrimaryDns.
                val model = (target as AdvancedConfigurationFixedIpFragment).viewModel
                val primaryDns = model.currentViewState().fields.primaryDns
                model.navigate(
                    SeldaFenDestination.Ipv4Input(FixedIpEvent.PrimaryDns, primaryDns, FixedIpEvent.PrimaryDns)
                )
            }
            1 -> (target as GatewayBeldaVexFragment).viewModel.onContinueClicked()
            2 -> (target as SetupCaptivePortalNetworkFragment).showUsageLimitDialog()
            3 -> {
                val fragment = target as BlockerScreenMigratedAccountFragment
                val deepLinkUrl = fragment.argsDelegate.value.deepLinkUrl
                // The URL comes from the fragment's arguments, and requireContext throws
                // IllegalStateException if the fragment is no longer attached when the click
                // arrives.
                IntentHelper.openUrl(fragment.requireContext(), deepLinkUrl)
            }
            4 -> (target as SyraVoCardView2).onFreezeNewScheduleUnFreezeInternetClick.invoke()
            else -> {
                val fragment = target as AddEditBrareViaFragment
                val model = fragment.viewModel
                // The nickname view's current subtitle is sent as the new nickname, with no check
                // on its content.
                val subtitle = fragment.getNicknameView().subtitle
                model.notify(NicknameCommand.UpdateNickname(subtitle))
            }
        }
    }
}
