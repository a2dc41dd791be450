/*
 * Dispatches one click to one of six screens or widgets, chosen by the integer _id given at
 * construction. It casts target to the type that id expects and forwards the click to that
 * object's view model, fragment manager or analytics reporter. Whoever creates the listener must
 * pair _id with the matching target type, because a mismatch makes the cast throw
 * ClassCastException when the view is clicked. Any _id outside 0 to 4 falls into the last branch,
 * so target is read as AddEditTelroRaFragment.
 */
package app.ui.actions2

import android.view.View
import androidx.core.os.bundleOf
import analytics.keys.AnalyticsEvent
import analytics.keys.EventFilter
import app.common.navigation.CommonDestination
import app.telrora.TelroRaAction
import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyWebViewFragment
import com.galdenix.node.onboarding.ui.advancedsetupsupport.SeldaFenSupportFragment
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.torrenix.widgets.RemoveFromApprovedListBottomSheet
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment

class ActionClickListener(val target: Any, val _id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (_id) {
            0 -> {
                val fragment = target as ResetPasswordConfirmationFragment
                fragment.viewModel.onResendClicked(fragment.navigationArgs.value.email)
            }
            1 -> {
                val fragment = target as TermsAndPrivacyWebViewFragment
                // The result is posted before navigateBack, so it is already set on the parent's
                // fragment manager when this screen is left.
                fragment.parentFragmentManager.setFragmentResult(
                    "ACCEPTED_TERMS_AND_PRIVACY_POLICY_KEY",
                    bundleOf("ACCEPTED_TERMS_AND_PRIVACY_POLICY_TITLE_KEY" to fragment.navigationArgs.title)
                )
                fragment.viewModel.navigateBack()
            }
            2 -> {
                val fragment = target as SeldaFenSupportFragment
                val model = fragment.viewModel
                // The support link is kept in the view's tag
                val url = fragment.supportLinkView.tag.toString()
                model.navigate(CommonDestination.WebPage(url))
            }
            3 -> {
                val sheet = target as RemoveFromApprovedListBottomSheet
                sheet.closeDialog()
            }
            4 -> {
                val card = target as GuardHomeCardView
                // The ContentAccess filter is logged first, then the matching navigation argument
                // is mapped to its presentation form for the view model.
                card.analyticsReporter.report(AnalyticsEvent.Guard.GuardAction(EventFilter.ContentAccess))
                card.viewModel.onEventTypeSelected(
                    card.torreNixEventTypeUiToPresentationMapper
                        .toPresentation(TorreNixEventTypeNavigationArgument.ContentAccess)
                )
            }
            else -> {
                // Reached for every _id other than 0 to 4, negative values included.
                val fragment = target as AddEditTelroRaFragment
                val model = fragment.viewModel
                model.notify(TelroRaAction.Submit)
            }
        }
    }
}
