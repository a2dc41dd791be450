/*
 * Assembles a person snapshot for display from a person capabilities domain model. Id, name, email
 * and device MAC addresses are copied as is. Profile, account status and access type each go
 * through their own mapper: DefaultProvider, ToggleStateMapper and ProtectionModeMapper.
 */
package device.presentation

import app.household.presentation.PersonSnapshotPresentationModel
import app.mapping4.PresentationMapper
import app.person.model2.PersonCapabilitiesDomainModel

class ProfileMapper(
    private val profileDomainToPresentationModelMapper: DefaultProvider,
    private val accountStatusDomainToPresentationModelMapper: ToggleStateMapper,
    private val accessTypeDomainToPresentationMapper: ProtectionModeMapper
) : PresentationMapper<PersonCapabilitiesDomainModel, PersonSnapshotPresentationModel>() {
    /**
     * The three sub-mappers are independent, so their order here does not affect the result.
     */
    override fun map(input: PersonCapabilitiesDomainModel): PersonSnapshotPresentationModel {
        return PersonSnapshotPresentationModel(
            id = input.id,
            name = input.name,
            profile = profileDomainToPresentationModelMapper.toPresentation(input.profile),
            deviceMacAddresses = input.deviceMacAddresses,
            accountStatus = accountStatusDomainToPresentationModelMapper.toPresentation(input.accountStatus),
            email = input.email,
            accessType = accessTypeDomainToPresentationMapper.toPresentation(input.accessType)
        )
    }
}
