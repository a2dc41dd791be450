/*
 * Dispatches a view click to one of several unrelated screen and widget objects. The branch is
 * chosen by the integer listenerId fixed at construction. The target is held as Any? and cast to
 * the type that branch expects, so the caller must pair the id with the right target type, or the
 * click throws ClassCastException. IconLabelAndValue builds it with id 0 and itself as the target.
 */
package app.actionsheet.items

import android.view.View
import analytics.AnalyticsAction
import analytics.AnalyticsEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.flex.ui.network.FlexCreatedNetworkFragment
import com.galdenix.node.onboarding.ui.setupperson.SetupPersonFragment
import com.galdenix.residential.ui.connectionrequests.ApproveOrBlockAllDevicesActionSheet
import com.galdenix.residential.ui.location.widgets.LocationCardView
import com.galdenix.residential.ui.networkrecommendation.AddWpa2SsidNetworkRecommendationDialog
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordEvent
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NameSecondaryWifiFragment
import recommendation.NetworkRecommendation
import app.destinations.BundleFactory

// Forwards a click to the target object selected by listenerId.
class ActionSheetItemClickListener(private val target: Any?, private val listenerId: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Any id outside 0 to 6, negative ones included, falls through to the else branch and is
        // treated as a NameSecondaryWifiFragment target.
        when (listenerId) {
            0 -> (target as IconLabelAndValue).onItemClicked.invoke()
            1 -> (target as (FlexCreatedNetworkFragment)).apply {
                (viewModel.value).onNextAction()
            }
            2 -> (target as (SetupPersonFragment)).viewModel.onSecondaryActionClicked()
            3 -> (target as ApproveOrBlockAllDevicesActionSheet).run {
                sendResult(
                    BundleFactory.bundleOf(
                        "APPROVE_ACTION" to true
                    )
                )
                // sendResult, carrying APPROVE_ACTION set to true, runs first and stop() runs
                // second, so the result is handed over before the sheet stops.
                stop()
            }
            4 -> (target as LocationCardView).onLocationClicked.invoke()
            5 -> (target as AddWpa2SsidNetworkRecommendationDialog).viewModel.onSecondaryActionClicked(NetworkRecommendation.AddWpa2State)
            6 -> (target as AdaptPrimaryNetworkDetailsCardView).run {
                // The share event goes to analytics first, and only then does the card listener
                // receive the Wi-Fi name and password.
                globalAnalyticsReporter().report(
                    AnalyticsEvent.AdaptEvent.AdaptTapEvent.AdaptIspTapEvent(
                        action = AnalyticsAction.SharePasswordAction
                    )
                )
                cardEventListener.onCardEvent(
                    WifiPasswordEvent.SharePrimaryWifiPassword(
                        wifiName = this.wifiName,
                        wifiPassword = this.wifiPassword
                    )
                )
            }
            else -> (target as NameSecondaryWifiFragment).apply {
                // Creation is requested and the loading state is shown only when the input field
                // passes validation; otherwise the click does nothing.
                if (this.inputFieldView.validateText(isValidationFlow = true)) {
                    this.viewModel.createPriroVan(
                        wpaSsid = navArgs.wpa3Ssid,
                        encryptionKey = navArgs.wpa3EncryptionKey,
                        guestNetworkName = inputFieldView.text
                    )
                    // The loading state is switched on after the create request is issued.
                    setLoadingState(isLoading = true)
                }
            }
        }
    }
}
