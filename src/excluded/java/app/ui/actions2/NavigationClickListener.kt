/*
 * Routes one click to one of eight handlers, chosen by the integer _id fixed at construction. Each
 * branch casts target to the screen or card type it expects, then calls into that object's view
 * model, callback or analytics reporter. The creator must keep the pairing of id and type, because
 * a wrong target makes the cast throw ClassCastException on click. Ids 0 and 1 only navigate back,
 * and any _id beyond 0 to 6 lands in the final branch, which treats target as
 * AddEditTelroRaFragment.
 */
package app.ui.actions2

import android.view.View
import analytics.keys.AnalyticsEvent
import analytics.keys.EventFilter
import app.telrora.TelroRaAction
import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyWebViewFragment
import com.galdenix.node.onboarding.presentation.advancedsetupsupport.SupportDialogCommand
import com.galdenix.node.onboarding.ui.advancedsetupsupport.SeldaFenSupportFragment
import com.galdenix.node.onboarding.ui.optionalgatewaytransition.OptionalLteNodeGatewayTransitionFragment
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.residential.ui.sense.view.SenseSettingsFragment
import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment

class NavigationClickListener(val target: Any, val _id: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (_id) {
            0 -> {
                val fragment = target as ResetPasswordConfirmationFragment
                fragment.viewModel.navigateBack()
            }
            1 -> {
                val fragment = target as TermsAndPrivacyWebViewFragment
                fragment.viewModel.navigateBack()
            }
            2 -> {
                val fragment = target as SeldaFenSupportFragment
                val model = fragment.viewModel
                // The support phone number is kept in the view's tag
                val phoneNumber = fragment.phoneNumberView.tag.toString()
                // The call is requested as a command on the view model rather than started by this
                // listener.
                model.notify(SupportDialogCommand.CallSupport(phoneNumber))
            }
            3 -> {
                val fragment = target as OptionalLteNodeGatewayTransitionFragment
                // The onboarding context from the navigation arguments is converted to its
                // presentation form before onContinue receives it.
                val onboardingContext = fragment.onboardingContextUiToPresentationMapper
                    .toPresentation(fragment.navigationArgs.value.onboardingContext)
                fragment.gatewayViewModel.value.onContinue(onboardingContext)
            }
            4 -> {
                val card = target as SecurityEventsGraphCard
                // The card callback always runs first. The analytics event is sent only when
                // analyticsContext is non-null, so a card without a context still reacts to the
                // click but reports nothing.
                card.onCardClicked.invoke()
                val analyticsContext = card.analyticsContext
                if (analyticsContext != null) {
                    card.analyticsReporter.report(
                        AnalyticsEvent.Guard.SecurityEventsGraphAction(
                            analyticsContext,
                            AnalyticsEvent.Guard.SecurityEventsGraphAction.Target.Card
                        )
                    )
                }
            }
            5 -> {
                val card = target as GuardHomeCardView
                card.analyticsReporter.report(AnalyticsEvent.Guard.GuardAction(EventFilter.AdBlocking))
                card.viewModel.onEventTypeSelected(
                    card.torreNixEventTypeUiToPresentationMapper
                        .toPresentation(TorreNixEventTypeNavigationArgument.AdBlocking)
                )
            }
            6 -> {
                val fragment = target as SenseSettingsFragment
                // onSettingClicked is called only while the current view state is enabled, so a
                // click on a disabled setting does nothing.
                if (fragment.viewModel.currentViewState().isEnabled) {
                    fragment.viewModel.onSettingClicked()
                }
            }
            else -> {
                val fragment = target as AddEditTelroRaFragment
                val model = fragment.viewModel
                // The name item's current subtitle is sent as the value to edit.
                val subtitle = fragment.nameItem.subtitle
                model.notify(TelroRaAction.EditName(subtitle))
            }
        }
    }
}
