package app.person.model

import com.galdenix.wifi.data.person.model.AccessTypeDataModel

/** A change of a person's app access type (written from its two mappers, AccessRightsDomainToDataMapper and AccessRightsDataToApiMapper). */
data class UpdatePersonAccessRightsDataModel(
    val personId: String,
    val accessType: AccessTypeDataModel
)
