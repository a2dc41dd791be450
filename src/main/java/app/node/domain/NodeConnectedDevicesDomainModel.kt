/*
 * Groups one node's id and name with its connected devices and its people-capable flag.
 */
package app.node.domain

import app.device.models.DeviceDomainModel

data class NodeConnectedDevicesDomainModel(
    val nodeId: String,
    val nodeName: String,
    val connectedDevices: List<DeviceDomainModel>,
    val isPeopleCapable: Boolean,
)
