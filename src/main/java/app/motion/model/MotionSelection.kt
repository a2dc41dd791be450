/*
 * Represents the current motion selection: nothing, one device or one node; EmptySelection is a
 * single shared object, so it compares by identity.
 */
package app.motion.model

import app.device.models.DeviceDomainModel
import app.node.domain.NodeDetailsDomainModel

sealed class MotionSelection {
    object EmptySelection : MotionSelection()
    data class SelectedDevice(
            val device: DeviceDomainModel
    ) : MotionSelection() {
        override fun toString(): String = "Device(device=$device)"
    }

    data class SelectedNode(
            val node: NodeDetailsDomainModel
    ) : MotionSelection() {
        override fun toString(): String = "Node(node=$node)"
    }
}
