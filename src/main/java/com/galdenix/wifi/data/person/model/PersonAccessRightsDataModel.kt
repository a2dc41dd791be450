/*
 * Serializable record pairing a person id with that person's access type and account status.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

@Serializable
class PersonAccessRightsDataModel(
    val id: String,
    val accessType: AccessTypeDataModel,
    val accountStatus: AccountStatusDataModel,
)
