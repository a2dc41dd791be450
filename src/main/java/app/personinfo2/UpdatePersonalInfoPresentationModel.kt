/*
 * Pairs a profile ID with update fields keyed by UpdatePersonRequestPresentationKey, whose values
 * may be of any type.
 */
package app.personinfo2

import com.galdenix.residential.presentation.editperson.model.UpdatePersonRequestPresentationKey

data class UpdatePersonalInfoPresentationModel(
    val profileId: String,
    val updatePersonRequest: Map<UpdatePersonRequestPresentationKey, Any>
)
