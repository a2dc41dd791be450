/*
 * Carries everything the owner-device mapping needs as one value: the device, its network id, the
 * people and three separately supplied group collections.
 */
package app.ui.ownerdevice

import app.device.models.DeviceDomainModel
import app.network.group.GroupInfo
import com.galdenix.wifi.data.person.model.PersonDataModel
import devices2.NetworkId

data class OwnerDeviceMapperInput(
    val device: DeviceDomainModel,
    val nonStandAloneDeviceGroups: Collection<GroupInfo>,
    val networkAccessId: NetworkId,
    val people: Collection<PersonDataModel>,
    val deviceGroups: Collection<GroupInfo>,
    val groupsSharingAccessWith: Collection<GroupInfo>
)
