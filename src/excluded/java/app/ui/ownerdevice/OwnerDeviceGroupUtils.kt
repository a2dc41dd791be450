/*
 * Stateless helpers that look up a device's groups, its owner's name and image, and count the
 * devices reachable through group sharing. Each method reads only its arguments.
 */
package app.ui.ownerdevice

import app.device.models.DeviceDomainModel
import app.network.group.GroupInfo
import com.galdenix.wifi.data.person.model.PersonDataModel

class OwnerDeviceGroupUtils {
    fun getGroupsInOrder(device: DeviceDomainModel, groups: Collection<GroupInfo>): List<GroupInfo> {
        // The result keeps the order of device.groupIds, and first throws NoSuchElementException
        // if an id has no matching group.
        return device.groupIds.map {
            groups.first { group -> group.groupId == it }
        }
    }

    fun getOwnerImageUrl(device: DeviceDomainModel, people: Collection<PersonDataModel>): String {
        // An owner who is not found gives an empty string rather than null.
        return people.firstOrNull { it.id == device.personId }?.imageUrl ?: ""
    }

    fun getOwnerName(device: DeviceDomainModel, people: Collection<PersonDataModel>): String {
        return people.firstOrNull { it.id == device.personId }?.name ?: ""
    }

    // Counts the distinct devices in the candidate groups that the device's own groups share access with.
    fun countGroupMembers(macAddress: String, groups: Collection<GroupInfo>, candidateGroups: Collection<GroupInfo>): Int {
        val myGroups = groups.filter { it.deviceMacAddresses.contains(macAddress) }
        val myGroupSharesWith = myGroups.flatMap {
            it.groupShares
        }.toSet()
        // The set removes duplicates, so a MAC address in two shared groups is counted once.
        return candidateGroups.filter { myGroupSharesWith.contains(it.groupId) }.flatMap { it.deviceMacAddresses }.toSet().size
    }
}
