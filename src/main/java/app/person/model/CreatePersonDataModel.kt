/*
 * Request data for creating a person. locationId may be null, and the MAC address collection may
 * be empty.
 */
package app.person.model

import com.galdenix.wifi.data.person.model.ProfileDataModel

data class CreatePersonDataModel(
    val name: String,
    val email: String,
    val imageId: String,
    val locationId: String?,
    val profile: ProfileDataModel,
    val deviceMacAddresses: Collection<String>,
    val permission: PermissionData,
    val isFlexLocation: Boolean
)
