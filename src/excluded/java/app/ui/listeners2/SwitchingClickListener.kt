/*
 * Routes a view click to one of several screens, chosen by the integer action code fixed at
 * construction. Each branch casts target to the type that code expects, then acts on it: it starts
 * navigation, reports analytics or notifies a view model or listener.
 */
package app.ui.listeners2

import android.view.View
import analytics.AnalyticsAction
import analytics.AnalyticsEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.flex.presentation.setup.SetupEvent
import com.galdenix.flex.ui.setup.SetupFlexFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment
import com.galdenix.node.onboarding.ui.gatewaynetworkselection.GatewayNetworkSelectionFragment
import com.galdenix.residential.ui.torrenix.bottomsheet.GuardEventApplyFilterBottomSheet
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPriroVanDetailsCardView
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPriroVanDetailsState
import com.galdenix.wifi.presentation.settings.networkmode.NetworkModeDialogAction
import com.galdenix.wifi.ui.settings.networkmode.NetworkModeFragment
import gatewayselection.GatewayNetworkNameSelectedEvent
import app.settings2.NetworkModeInput

/**
 * target must be an instance of the class that the action code casts it to; a mismatch throws
 * ClassCastException only when the view is clicked.
 */
class SwitchingClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Codes 0 to 4 each have their own branch; any other value, including negatives, falls
        // through to the NetworkModeFragment branch.
        when (action) {
            0 -> (target as SetupFlexFragment).viewModel.navigate(SetupEvent.SetupDefaultEvent)
            1 -> AdvancedConfigurationVlanFragment.onPppoeChangeRequested(target as AdvancedConfigurationVlanFragment)
            2 -> {
                val fragment = target as GatewayNetworkSelectionFragment
                // A click with no selected network does nothing.
                if (fragment.selectedNetwork != null) {
                    val model = fragment.viewModel
                    // The property is read again after the null check; requireNotNull throws
                    // IllegalArgumentException if it has become null in between.
                    val selectedNetworkName = requireNotNull(fragment.selectedNetwork).name
                    model.navigate(GatewayNetworkNameSelectedEvent(selectedNetworkName))
                }
            }
            3 -> (target as GuardEventApplyFilterBottomSheet).G()
            4 -> {
                val card = target as AdaptPriroVanDetailsCardView
                // The analytics report is sent before the card's listener hears of the click.
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Settings.Adapt.PriroVanDetails(AnalyticsAction.Click)
                )
                card.cardEventListener.onEvent(AdaptPriroVanDetailsState.Clicked)
            }
            else -> (target as NetworkModeFragment).viewModel.notify(
                NetworkModeDialogAction.ModeSelected(NetworkModeInput.Option)
            )
        }
    }
}
