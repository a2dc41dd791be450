/*
 * Immutable snapshot of an existing person, covering identity, profile, account status, access
 * type and devices. The primary MAC address is stored apart from the device collection, and
 * nothing here checks that it appears in that collection.
 */
package app.person.model

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import com.galdenix.wifi.data.person.model.ProfileDataModel

data class PersonCapabilitiesDataModel(
    val id: String,
    val name: String,
    val profile: ProfileDataModel,
    val primaryDeviceMacAddress: String,
    val deviceMacAddresses: Collection<String>,
    val accountStatus: AccountStatusDataModel,
    val email: String,
    val accessType: AccessTypeDataModel
)
