/*
 * Turns a membership status into the banner shown for it, converting the remaining time from
 * milliseconds to whole days for the two time-limited states.
 */
package app.ui.mappers

import app.common.mapper2.UiMapper
import app.ui.state.MembershipBanner
import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel
import java.util.concurrent.TimeUnit

internal class MembershipStatusToUiMapper : UiMapper<MembershipStatusPresentationModel, MembershipBanner>() {
    override fun mapInput(input: MembershipStatusPresentationModel): MembershipBanner {
        // With no else branch, the when compiles only if these five cases cover every status, so a
        // new status needs a branch here.
        return when (input) {
            MembershipStatusPresentationModel.Expired -> {
                MembershipBanner.BasicMode
            }
            is MembershipStatusPresentationModel.InGracePeriod -> {
                // toDays truncates: 129,600,000 ms (36 hours) gives 1 day, and anything under
                // 86,400,000 ms gives 0.
                val gracePeriodDays =
                    TimeUnit.MILLISECONDS.toDays(input.timeLeftInMilliseconds).toInt()
                MembershipBanner.GracePeriod(gracePeriodDays)
            }
            is MembershipStatusPresentationModel.ExpiresSoon -> {
                val daysLeft = TimeUnit.MILLISECONDS.toDays(input.timeLeftInMilliseconds).toInt()
                MembershipBanner.ExpiresSoon(daysLeft)
            }
            MembershipStatusPresentationModel.Valid -> {
                MembershipBanner.InactiveMembership
            }
            MembershipStatusPresentationModel.OnboardingIncomplete -> {
                MembershipBanner.ActiveMembership
            }
        }
    }

}
