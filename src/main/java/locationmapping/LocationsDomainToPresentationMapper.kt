/*
 * Copies one location's id, name and membership start straight across and hands only the
 * membership status to the injected status mapper, so identity passes unchanged while the status
 * takes its presentation form.
 */
package locationmapping

import app.location.domain.LocationDetailsDomainModel
import com.galdenix.residential.presentation.membership.mapper.MembershipStatusDomainToPresentationMapper
import location.presentation.LocationPresentationModel

/**
 * Maps one location of the account overview onto the model the locations screen shows.
 */
class LocationsDomainToPresentationMapper(
    private val membershipStatusDomainToPresentationMapper: MembershipStatusDomainToPresentationMapper
) {

    /**
     * The start time goes through unconverted, still in epoch milliseconds.
     */
    fun toPresentation(model: LocationDetailsDomainModel): LocationPresentationModel =
        LocationPresentationModel(
            id = model.id,
            name = model.name,
            membershipStartedAtMilliseconds = model.membershipStartedAtMilliseconds,
            membershipStatus = membershipStatusDomainToPresentationMapper.toPresentation(model.membershipStatus)
        )
}
