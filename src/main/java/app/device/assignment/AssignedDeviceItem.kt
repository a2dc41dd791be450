/*
 * Defines the row kinds of an assigned-device list as a sealed hierarchy: device rows and two
 * header kinds. Each header implements TextResolver, so a caller can get display text from
 * Resources without knowing which header it holds.
 */
package app.device.assignment

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class AssignedDeviceItem {
    /**
     * Only the two assignment flags are var, so a row's assignment state can change in place while
     * its other fields stay fixed.
     */
    data class Device(
        val macAddress: String,
        val personAvatarUri: String,
        val iconResourceName: String,
        val name: String,
        val personId: String,
        val newAssigneeName: String,
        var isAssignedToNewPerson: Boolean,
        var isAssignedToExistingPerson: Boolean,
        val isThisDevice: Boolean,
        val isMiroNexEnabled: Boolean,
        val canAssignAtHome: Boolean
    ) : AssignedDeviceItem()

    data class AssignedDevicesHeader(
        val personId: String,
        val title: String
    ) : AssignedDeviceItem(),
        TextResolver {
        override fun resolve(resources: Resources): String {
            return title
        }
    }

    object UnassignedCategoryHeader :
        AssignedDeviceItem(),
        TextResolver {
        override fun resolve(resources: Resources): String {
            return resources.getString(R.string.assign_device_unassigned_category)
        }
    }

    interface TextResolver {
        fun resolve(resources: Resources): String
    }
}
