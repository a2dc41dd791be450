/*
 * Navigation destinations for device screens: details of one device by MAC address, or a node's
 * device list by id and name.
 */
package app.model

import app.common.navigation.PresentationDestination

sealed class DeviceDestination : PresentationDestination {
    data class DeviceDetailsPresentationDestination(
        val deviceMacAddress: String,
        val networkAccessId: NodeSelection
    ) : DeviceDestination()

    data class DeviceListPresentationDestination(
        val nodeId: String,
        val nodeName: String,
        val networkAccessId: NodeSelection
    ) : DeviceDestination()
}
