/*
 * Requests replacing one person's profile with the given profile data.
 */
package app.person.model

import com.galdenix.wifi.data.person.model.ProfileDataModel

data class UpdatePersonProfileRequestDataModel(
    val personId: String,
    val profile: ProfileDataModel
)
