/*
 * Sets each device whose MAC address is in the group set to selected = shared, and returns every
 * other device unchanged, in the same order.
 */
package app.group.filter

import presentation.DeviceSelectorPresentationModel

fun List<DeviceSelectorPresentationModel>.withSharedFlag(allMacAddressesInGroup: Set<String>,
                                                         shared: Boolean): List<DeviceSelectorPresentationModel> {
    return map { device ->
        if (allMacAddressesInGroup.contains(device.macAddress)) {
            device.withSelected(shared)
        } else device
    }
}
