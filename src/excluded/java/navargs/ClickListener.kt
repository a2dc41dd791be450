/*
 * Handles clicks for two unrelated views in one listener, choosing the action by the integer
 * branch. Branch 0 treats the target as a VerifyWifiNetworkFragment and the payload as a URL
 * string, then asks the fragment's view model to navigate to a web destination. Any other branch
 * treats the target as a PersonDetailsTimeoutCardView and the payload as a device owner, and may
 * report a timeout-increase tap.
 */
package navargs

import android.view.View
import app.analytics.events.Card
import app.common.navigation.NavigationDestination
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.ui.verifywifinetwork.VerifyWifiNetworkFragment
import com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView

/**
 * The target and payload types must match the branch, because each cast fails with
 * ClassCastException when the click happens.
 */
class ClickListener(val target: Any, val payload: Any, val branch: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val fragment = this.target as VerifyWifiNetworkFragment
                val informationUrl = payload as String
                val viewModel: BaseViewModel = fragment.viewModel
                viewModel.navigate(NavigationDestination.Web(informationUrl))
            }
            else -> {
                val cardView = this.target as PersonDetailsTimeoutCardView

                (cardView.viewModel
                    .isTimeoutFirstTimeUserExperienceEnabled(payload as DataContextPresentationModel.DeviceOwner))
                val containerScreen: Card.CardScreenView? = cardView.containerScreen
                // The analytics event needs a screen, so when containerScreen is null the click
                // reports nothing.
                if (containerScreen != null) {
                    cardView.analyticsReporter.report(
                        Card.Event.TimeOutTapCard(
                            containerScreen,
                            Card.Event.TimeOutTapCard.TimeOutAction.IncreaseTimeOutAction
                        )
                    )
                }
            }
        }
    }
}
