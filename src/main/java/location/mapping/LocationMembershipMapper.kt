/*
 * Builds a LocationUiModel from a presentation location by copying id and name and handing the
 * status and start time to LocationMembershipStatusToUiMapper. isMemberStatusEnabled is true only
 * when the status equals Valid, so ExpiresSoon and every other state disable it.
 */
package location.mapping

import app.common.mapper2.UiMapper
import app.location2.LocationUiModel
import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel
import location.presentation.LocationPresentationModel

class LocationMembershipMapper(
    private val locationMembershipStatusPresentationToUiMapper: LocationMembershipStatusToUiMapper
) : UiMapper<LocationPresentationModel, LocationUiModel>() {

    override fun mapInput(input: LocationPresentationModel): LocationUiModel {
        return LocationUiModel(
            id = input.id,
            name = input.name,
            membershipStatus = locationMembershipStatusPresentationToUiMapper.map(
                LocationMembershipStatusToUiMapper.MapperInput(
                    membershipStartedAtMilliseconds = input.membershipStartedAtMilliseconds,
                    state = input.membershipStatus
                )
            ),
            isMemberStatusEnabled = input.membershipStatus == MembershipStatusPresentationModel.Valid
        )
    }

}
