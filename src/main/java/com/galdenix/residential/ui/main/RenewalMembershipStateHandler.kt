/*
 * Applies renewal membership view state to the activity's renew widget: installs its visibility
 * callback and sets the status model mapped from the state's second component.
 */
package com.galdenix.residential.ui.main

import com.galdenix.residential.presentation.membership.RenewalMembershipViewState

@Suppress("UNUSED")
class RenewalMembershipStateHandler(private val activity: MainActivity) :
    Function1<RenewalMembershipViewState, Unit> {
    override fun invoke(viewState: RenewalMembershipViewState) {
        val (_, status) = viewState
        activity.renewMembershipWidget.apply {
            // Posts the activity's reset runnable after the given delay only when visibility is
            // requested, and always answers with the activity's current refresh flag.
            doesParentViewAllowVisibility = { shouldBeVisible, delay ->
                if (shouldBeVisible) {
                    postDelayed(activity.resetRunnable, delay)
                }
                activity.isRefreshAllowed
            }
            statusUiModel = activity.membershipStatusPresentationToUiModelMapper.map(status)
        }
    }
}
