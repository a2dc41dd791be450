/*
 * Builds a person list snapshot from presentation data, delegating the profile and access-type
 * labels to the injected mappers and counting assigned devices by the size of the MAC list.
 */
package app.residential.mapper

import app.common.mapper2.UiMapper
import devices.RetrievedPersonSnapshot as PersonSnapshot
import app.household.presentation.PersonSnapshotPresentationModel

class PersonListItemMapper(
    private val profilePresentationModelToLabelMapper: ProfileTypeLabelMapper,
    private val accessTypePresentationModelToLabelMapper: AccessTypePresentationModelToLabelMapper
) : UiMapper<PersonSnapshotPresentationModel, PersonSnapshot>() {

    /**
     * split(" ")[0] always exists, even for an empty name, so "Ana Silva" gives "Ana", "" gives
     * "", and a name with a leading space gives an empty first name.
     */
    override fun mapInput(input: PersonSnapshotPresentationModel): PersonSnapshot =
        PersonSnapshot(
            personId = input.id,
            personName = input.name.split(" ")[0],
            profileType = profilePresentationModelToLabelMapper.map(input.profile),
            assignedDevicesCount = input.deviceMacAddresses.size,
            email = input.email,
            accessTypeLabel = accessTypePresentationModelToLabelMapper.map(input.accessType)
        )
}
