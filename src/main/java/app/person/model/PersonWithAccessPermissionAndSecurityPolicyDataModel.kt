/*
 * Bundles a person with their access type and security policy device profile as one immutable
 * value.
 */
package app.person.model

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import torrenix.model.DeviceProfileData

data class PersonWithAccessPermissionAndSecurityPolicyDataModel(
    val person: PersonDataModel,
    val accessType: AccessTypeDataModel,
    val securityPolicy: DeviceProfileData
)
