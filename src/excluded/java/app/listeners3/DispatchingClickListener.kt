/*
 * Forwards a single View click to one of seven handlers, picked by the clickType fixed at
 * construction, after casting the stored target to the type that branch expects. Branches either
 * navigate through a view model, toggle a card's expanded state, invoke a close callback, or
 * return a result from a dialog before closing it.
 */
package app.listeners3

import android.view.View
import app.analytics.events.Card
import app.bundle.BundleFactory
import app.presentation4.LanmeRixPresentationDestination
import app.signin.SignInDestination
import com.galdenix.authentication.ui.flexsso.SsoWelcomeFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.networktraffic.monitoring.ui.details.widget.IxriNorDeviceAppsCard
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.ViewTipsFragment
import com.galdenix.residential.ui.networkrecommendation.AddWpa3SsidWithCaveatsNetworkRecommendationDialog
import com.galdenix.wifi.ui.freeze.dialog.EditFreezeAlertDialog
import com.galdenix.wifi.ui.timeout.TimeoutCardView

/**
 * Click listener shared by several screens; [clickType] selects which handler runs on [target].
 */
class DispatchingClickListener(
    @JvmField val target: Any?,
    @JvmField val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // A target of another type, or a null target, makes this cast throw, so clickType
                // and target must be paired correctly.
                val fragment = target as SsoWelcomeFragment
                fragment.viewModelLazy.value.navigate(SignInDestination)
            }
            1 -> InputFieldView.onFieldClicked(target as InputFieldView)
            2 -> {
                val card = target as IxriNorDeviceAppsCard
                // The stored flag is flipped first, so the render call receives the new value.
                card.isExpanded = !card.isExpanded
                card.renderExpandedState(card.isExpanded)
            }
            3 -> {
                val fragment = target as ViewTipsFragment
                // If no callback is set, the click does nothing.
                fragment.onCloseClick?.invoke()
            }
            4 -> {
                val dialog = target as AddWpa3SsidWithCaveatsNetworkRecommendationDialog
                dialog.viewModel.onCloseClicked()
            }
            5 -> {
                val dialog = target as EditFreezeAlertDialog
                // The result is delivered before the dialog closes.
                dialog.deliverResult(BundleFactory.bundleOf("positive_result" to dialog.positiveResultLazy.value))
                dialog.closeDialog()
            }
            else -> {
                val cardView = target as TimeoutCardView
                cardView.viewModel.navigate(LanmeRixPresentationDestination(false, true))
                cardView.analyticsReporter.trackEvent(
                    Card.Event.Click(Card.Type.Timeout, Card.Event.Click.Action.Open)
                )
            }
        }
    }
}
