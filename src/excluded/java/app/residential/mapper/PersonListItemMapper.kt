package app.residential.mapper

import app.common.mapper2.UiMapper
import app.devices.ui.PersonSnapshot
import app.household.presentation.AccessType
import app.household.presentation.PersonSnapshotPresentationModel

/**
 * Flattens a person snapshot into a list item, deriving flags and labels from accessType.
 */
class PersonListItemMapper(
    private val profilePresentationModelToLabelMapper: ProfileTypeLabelMapper,
    private val accessTypePresentationModelToLabelMapper: AccessTypePresentationModelToLabelMapper,
    private val accessTypePresentationToUiMapper: AccessTypePresentationToUiMapper
) : UiMapper<PersonSnapshotPresentationModel, PersonSnapshot>() {

    /**
     * Only the first space-separated token of the name is kept. "Ana Maria Lee" becomes "Ana", and
     * a name with a leading space becomes "".
     */
    override fun mapInput(input: PersonSnapshotPresentationModel): PersonSnapshot =
        PersonSnapshot(
            id = input.personId,
            name = input.personName.split(" ")[0],
            profileType = profilePresentationModelToLabelMapper.map(input.profileType),
            deviceCount = input.devices.size,
            imageUrl = input.imageUrl,
            hasImage = input.imageUrl.isNotBlank(),
            accessType = accessTypePresentationModelToLabelMapper.map(input.accessType),
            suspended = input.accessType is AccessType.Restricted,
            isAdmin = input.accessType is AccessType.Admin,
            appAccessUiState = accessTypePresentationToUiMapper.map(input.accessType)
        )
}
