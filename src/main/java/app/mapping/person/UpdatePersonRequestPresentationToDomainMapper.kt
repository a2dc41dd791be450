/*
 * Converts a presentation update-person request into the domain map keyed by
 * UpdatePersonRequestKey. The profile id is always put; email, name and profile image are copied
 * only when their presentation key is present, so an absent key stays absent in the result rather
 * than being written as null.
 */
package app.mapping.person

import mapper.DomainMapper
import com.galdenix.residential.presentation.editperson.model.UpdatePersonRequestPresentationKey
import com.galdenix.wifi.domain.person.usecase.UpdatePersonRequestKey
import app.personinfo2.UpdatePersonalInfoPresentationModel as UpdatePersonRequestPresentationModel
import presentation2.FileMetadataPresentationModel as AvatarMetadataPresentationModel
import app.mapping.person2.PersonPresentationMapper as ProfilePicturePresentationToDomainMapper

class UpdatePersonRequestPresentationToDomainMapper(
    private val profilePicturePresentationToDomainModelMapper: ProfilePicturePresentationToDomainMapper
) : DomainMapper<UpdatePersonRequestPresentationModel, Map<UpdatePersonRequestKey, Any>>() {

    override fun map(input: UpdatePersonRequestPresentationModel): Map<UpdatePersonRequestKey, Any> {
        return mutableMapOf<UpdatePersonRequestKey, Any>().apply {
            put(UpdatePersonRequestKey.ID, input.profileId)
            // The check is containsKey followed by a cast, so a key that is present with a null or
            // non-String value throws at the cast instead of being skipped; the same holds for the
            // name.
            if (input.updatePersonRequest.containsKey(UpdatePersonRequestPresentationKey.EMAIL)) {
                put(
                    UpdatePersonRequestKey.EMAIL,
                    input.updatePersonRequest[UpdatePersonRequestPresentationKey.EMAIL] as String
                )
            }
            if (input.updatePersonRequest.containsKey(UpdatePersonRequestPresentationKey.NAME)) {
                put(
                    UpdatePersonRequestKey.NAME,
                    input.updatePersonRequest[UpdatePersonRequestPresentationKey.NAME] as String
                )
            }
            // The image value must be an AvatarMetadataPresentationModel; the profile picture
            // mapper converts it, and its result, not the presentation model, is what gets stored.
            if (input.updatePersonRequest.containsKey(UpdatePersonRequestPresentationKey.PROFILE_IMAGE)) {
                put(
                    key = UpdatePersonRequestKey.PROFILE_IMAGE,
                    value = profilePicturePresentationToDomainModelMapper.map(
                        input.updatePersonRequest[UpdatePersonRequestPresentationKey.PROFILE_IMAGE] as AvatarMetadataPresentationModel
                    )
                )
            }
        }
    }
}
