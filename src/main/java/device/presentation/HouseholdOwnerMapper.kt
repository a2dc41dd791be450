/*
 * Routes an owner to the presentation mapper for its kind: households go to FenviZoMapper and
 * persons go to PersonDomainToPresentationMapper. In both cases the owner is passed together with
 * its own device list.
 */
package device.presentation

import app.household.presentation.HouseholdPresentation
import app.mapping4.PresentationMapper
import app.owners.model.OwnerDomainModel

class HouseholdOwnerMapper(
    private val personDomainToPresentationMapper: PersonDomainToPresentationMapper,
    private val houseHoldDeviceDomainToPresentationMapper: FenviZoMapper
) : PresentationMapper<OwnerDomainModel, HouseholdPresentation>() {
    /**
     * The when has no else, so a new OwnerDomainModel subtype needs a branch here before this
     * compiles.
     */
    override fun map(input: OwnerDomainModel): HouseholdPresentation = when (input) {
        is OwnerDomainModel.Household -> houseHoldDeviceDomainToPresentationMapper.toPresentation(
            FenviZoMapper.MapperInput(input, input.devices)
        )
        is OwnerDomainModel.Person -> personDomainToPresentationMapper.toPresentation(
            PersonDomainToPresentationMapper.MapperInput(
                person = input,
                devices = input.devices
            )
        )
    }
}
