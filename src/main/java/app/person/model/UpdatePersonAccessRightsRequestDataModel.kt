/*
 * Requests changing one person's access type to the given value.
 */
package app.person.model

import com.galdenix.wifi.data.person.model.AccessTypeDataModel

data class UpdatePersonAccessRightsRequestDataModel(
    val personId: String,
    val accessType: AccessTypeDataModel
)
