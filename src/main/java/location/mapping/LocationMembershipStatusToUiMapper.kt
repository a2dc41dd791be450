/*
 * Turns a membership presentation status and its start time into the UI status. Only Valid uses
 * the timestamp, which formatSafely turns into a date. The names shift between layers:
 * presentation Expired becomes ExpiredHighlighted, and InGracePeriod becomes the UI Expired.
 */
package location.mapping

import app.common.mapper2.UiMapper
import app.location2.LocationMembershipStatus
import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel
import com.galdenix.time.ui.mapper.DateOnlyUiMapper

class LocationMembershipStatusToUiMapper(
    private val dateTimestampUiMapper: DateOnlyUiMapper
) : UiMapper<LocationMembershipStatusToUiMapper.MapperInput, LocationMembershipStatus>() {

    /**
     * Pairs the two values because mapInput takes a single argument; the start time is read only
     * for a Valid state.
     */
    data class MapperInput(
        val membershipStartedAtMilliseconds: Long,
        val state: MembershipStatusPresentationModel
    )

    override fun mapInput(input: MapperInput): LocationMembershipStatus {
        return when (input.state) {
            is MembershipStatusPresentationModel.Valid -> LocationMembershipStatus.Valid(
                dateTimestampUiMapper.formatSafely(input.membershipStartedAtMilliseconds)
            )
            is MembershipStatusPresentationModel.ExpiresSoon -> LocationMembershipStatus.ExpiringSoon
            is MembershipStatusPresentationModel.Expired -> LocationMembershipStatus.ExpiredHighlighted
            is MembershipStatusPresentationModel.InGracePeriod -> LocationMembershipStatus.Expired
            MembershipStatusPresentationModel.OnboardingIncomplete -> LocationMembershipStatus.OnboardingIncomplete
        }
    }

}
