/*
 * Routes a click to one of eleven handlers chosen by the case number fixed at construction,
 * casting target to the type each branch needs. Most branches pass the click straight to a view
 * model or listener. Two branches record analytics first, and the node-provider branch works out
 * its argument from which of two options is selected. Nothing is kept between clicks, so each call
 * reads the current input of the fragment.
 */
package app.ui.clicklisteners

import android.view.View
import app.analytics.events.SignInPasswordEvent
import app.membership.analytics.MembershipAnalyticsEvent
import app.nodesetup.NodeSetupProvider
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.galdenix.authentication.ui.signin.SignInFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.networktraffic.priority.ui.enablenetworkawareness.EnableMidaNoAwarenessBottomSheet
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import com.galdenix.residential.ui.feedback.view.NegativeUserFeedbackFragment
import com.galdenix.residential.ui.cyberix.CybeRixDialog
import com.galdenix.residential.ui.membership.initialsubscription.SubscriptionDetailsErrorDialog
import com.galdenix.widget.cardview.StepsCardView
import com.galdenix.wifi.ui.torrenix.SecurityEventMonthGraphHeaderView
import devicelist.DeviceListDestination
import installpod.CybeRixDestination
import payment.PaymentDetailsAction

/**
 * Shared click listener for several views; [case] selects which handler of [target] runs.
 */
class ViewClickDispatcher(
    val target: Any,
    val case: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Values outside 0 to 9 fall to the security graph header branch, and a target of the
        // wrong type throws ClassCastException at click time.
        when (case) {
            0 -> DefaultInAppMessageViewWrapper.d(target as DefaultInAppMessageViewWrapper, view)
            1 -> {
                val fragment = target as SignInFragment
                globalAnalyticsReporter().trackUserEvent(SignInPasswordEvent)
                // Email and password are read from the fragment when the click happens, after the
                // analytics event is sent.
                fragment.viewModel.onSignInButtonClicked(fragment.enteredEmail(), fragment.enteredPassword())
            }
            // The safe call makes this click do nothing when no action listener is set.
            2 -> (target as ActionAppBar).actionListener?.performSave()
            3 -> {
                val bottomSheet = target as EnableMidaNoAwarenessBottomSheet
                bottomSheet.viewModel.onNavigateToSettingsClicked(bottomSheet.args.source)
            }
            4 -> {
                val fragment = target as SelectNodeSetUpProviderFragment
                val viewModel = fragment.viewModel
                // Exactly one of the two path options is expected to be selected.
                val provider = when {
                    // The service provider option is checked first, so if both report Selected the
                    // result is ServiceProvider. If neither does, the click throws and
                    // onNextClicked is never reached.
                    fragment.serviceProviderOption().pathSelectionState is GatewayPathSelectionView.PathSelectionState.Selected ->
                        NodeSetupProvider.ServiceProvider
                    fragment.selfSetupOption().pathSelectionState is GatewayPathSelectionView.PathSelectionState.Selected ->
                        NodeSetupProvider.SelfSetup
                    else -> throw IllegalStateException("Invalid Selection State")
                }
                viewModel.onNextClicked(provider)
            }
            5 -> (target as DeviceListFragment).viewModel.navigate(DeviceListDestination.Details)
            6 -> (target as NegativeUserFeedbackFragment).viewModel.onSendClicked()
            7 -> (target as CybeRixDialog).viewModel.navigate(CybeRixDestination)
            8 -> {
                val dialog = target as SubscriptionDetailsErrorDialog
                // The dismissal tap is tracked before the dialog is dismissed.
                globalAnalyticsReporter().trackEvent(
                    MembershipAnalyticsEvent.InitialSubscription.Tap(PaymentDetailsAction.ErrorDialogDismissed)
                )
                dialog.dismiss()
            }
            9 -> (target as StepsCardView).stepClickListener.performTileSelect()
            else -> (target as SecurityEventMonthGraphHeaderView).onAdvancedSettings()
        }
    }
}
