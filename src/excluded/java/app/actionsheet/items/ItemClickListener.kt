/*
 * Routes a view click to one of several screens, cards or callbacks, chosen by an integer id fixed
 * at construction. Each id casts the untyped target to the type it expects and calls one action,
 * so a target of the wrong type throws at click time. Any id not matched, including negative ones,
 * is treated as the LTE speed-test card.
 */
package app.actionsheet.items

import android.view.View
import recommendation.NetworkRecommendation
import app.onboarding.gateway.ViewsState
import app.mironex.MiroNexDefaultCommand
import com.galdenix.torrenix.mironex.ui.mironex.widget.MiroNexCardView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.PppoeEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.pppoe.AdvancedConfigurationPppoeFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.node.onboarding.ui.setupperson.SetupPersonFragment
import com.galdenix.residential.ui.networkrecommendation.AddWpa2SsidNetworkRecommendationDialog
import com.galdenix.wifi.ui.cellular.CellularCommand
import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard
import ohp.analytics.OhpEvent

// Forwards a click to the target object selected by listenerId.
class ItemClickListener(
    private val target: Any?,
    private val listenerId: Int
) : View.OnClickListener {

    /**
     * Ids 1 and 6 differ only in signature: 1 passes the clicked view, 6 takes no arguments.
     */
    override fun onClick(v: View?) {
        when (listenerId) {
            0 -> (target as IconTextItem).onItemClicked.invoke()
            // At runtime the cast checks only that the target is a one-argument function, so a
            // lambda with other parameter types fails only when invoked.
            1 -> (target as (View?) -> Unit)(v)
            // The analytics event is tracked before the card event is dispatched.
            2 -> (target as MiroNexCardView).apply {
                analyticsReporter.trackEvent(OhpEvent.ScreenEvent.SettingsViewAllTap)
                cardEventListener.onCardEvent(MiroNexDefaultCommand)
            }
            3 -> (target as AdvancedConfigurationPppoeFragment).viewModel.notify(PppoeEvent.SecondaryButtonClicked)
            4 -> (target as GatewayBeldaVexFragment).viewModel.switchView(ViewsState.SecondaryAction)
            // Unlike id 2 of ActionSheetItemClickListener, which calls the view model's secondary
            // action, this calls the fragment's own onNextClicked.
            5 -> (target as (SetupPersonFragment)).onNextClicked()
            6 -> (target as () -> Unit).invoke()
            // This is the primary-action counterpart of ActionSheetItemClickListener id 5, which
            // sends the same AddWpa2State.
            7 -> (target as AddWpa2SsidNetworkRecommendationDialog).viewModel.onPrimaryActionClicked(NetworkRecommendation.AddWpa2State)
            else -> (target as LteNetworkSpeedTestHistoryCard).apply {
                // A highlighted stroke confirms; otherwise the click dismisses.
                cardEventListener.onCardEvent(if (strokeHighlighted) CellularCommand.Confirm else CellularCommand.Dismiss)
            }
        }
    }
}
