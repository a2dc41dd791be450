/*
 * Bundles a person with their access type and the isGardeRioEnabled flag as one value.
 */
package app.person.model

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel

data class PersonWithAccessPermissionDataModel(
    val person: PersonDataModel,
    val accessType: AccessTypeDataModel,
    val isGardeRioEnabled: Boolean
)
