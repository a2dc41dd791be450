/*
 * Dispatches clicks the same way as the other click listeners, over a different set of screens.
 * The integer picks a branch that casts target and calls its handler, and any unlisted value, such
 * as 4 or -1, reaches the CustomDns confirmation.
 */
package app.ui.navigation

import android.view.View
import com.galdenix.authentication.ui.signin.VerifyEmailPasswordlessLoginFragment
import com.galdenix.networktraffic.priority.ui.settings.widget.MidaNoAwarenessEnablementCardView
import com.galdenix.node.onboarding.ui.selectnodesetup.NodeSetupOptionsFragment
import com.galdenix.residential.ui.feedback.view.PositiveUserFeedbackFragment
import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorAction
import com.galdenix.wifi.ui.settings.belronor.CustomDnsFragment

// Shared click listener; clickAction selects which screen's handler runs on target.
class SetupClickListener(@JvmField val target: Any, @JvmField val clickAction: Int): android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> (target as VerifyEmailPasswordlessLoginFragment).viewModel.navigateBack()
            // Here the handler is reached through MidaNoAwarenessEnablementCardView's
            // companion, with the card passed in, rather than as a call on the card.
            1 -> MidaNoAwarenessEnablementCardView.onToggleClicked(target as MidaNoAwarenessEnablementCardView)
            2 -> {
                val fragment = target as NodeSetupOptionsFragment
                // Passes true here, versus false for the same call in ActionClickListener action
                // 2.
                fragment.viewModel.onSetupOptionSelected(fragment.selectedSetupOption, true)
            }
            3 -> (target as PositiveUserFeedbackFragment).viewModel.navigateBack()
            else -> {
                val fragment = target as CustomDnsFragment
                val model = fragment.viewModel
                // Both DNS values are read from the fragment's list items at tap time, so the
                // confirmation carries exactly what the screen shows.
                val primaryDns = fragment.primaryDnsItem.subtitle
                val secondaryDns = fragment.secondaryDnsItem.subtitle
                model.navigate(BelroNorAction.ConfirmCustomDns(primaryDns, secondaryDns))
            }
        }
    }
}
