/*
 * Carries one person's new email together with their permission and profile data.
 */
package app.person.model

import com.galdenix.wifi.data.person.model.ProfileDataModel

data class UpdatePersonEmailAndPermissionDataModel(
    val personId: String,
    val email: String,
    val permission: PermissionData,
    val profile: ProfileDataModel,
)
