/*
 * Routes a View click to one of five actions. The integer clickType picks the action, and the
 * object given as target is cast to the type that action expects. Values 0 to 3 each expect a
 * specific fragment, card or lambda. Any other value treats target as a
 * SuspiciousActivityFragment.
 */
package app.terms

import android.view.View
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyPolicyFragment
import com.galdenix.networktraffic.monitoring.ui.summary.widget.IxriNorSummaryCard
import com.galdenix.node.onboarding.ui.membershipstart.MembershipStartFragment
import com.galdenix.residential.ui.quarantine.SuspiciousActivityFragment
import com.plumewifi.plume.R
import navigation.IxriNorDetailsDestination

/**
 * Shared click listener for several screens; [clickType] selects the action run on [target].
 */
public class ViewClickHandler(@JvmField val target: Any, @JvmField val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // A target whose type does not match its clickType fails with ClassCastException
                // on the click, not when the handler is built.
                val fragment = target as TermsAndPrivacyPolicyFragment
                val viewModel = fragment.viewModel
                val title = fragment.getString(R.string.terms_and_conditions_title)
                // The view model gets three values together: the fragment's terms URL, the
                // localized title and the current language code.
                viewModel.onTermsAndConditionsClicked(fragment.termsAndConditionsUrl, title, fragment.localeProvider().languageCode())
            }
            1 -> {
                val card = target as IxriNorSummaryCard
                card.viewModel.navigate(IxriNorDetailsDestination)
            }
            2 -> {
                // The lambda's return value is discarded.
                val actionListener = target as () -> Any?
                actionListener.invoke()
            }
            3 -> {
                val fragment = target as MembershipStartFragment
                // The onboarding context from the navigation arguments is converted by the
                // fragment's mapper before membership starts.
                val onboardingContext = fragment.onboardingContextUiToPresentationMapper.toPresentation(fragment.navigationArguments.onboardingContext)
                fragment.viewModel.startMembership(onboardingContext)
            }
            else -> {
                val fragment = target as SuspiciousActivityFragment
                fragment.viewModel.navigateBack()
            }
        }
    }
}
