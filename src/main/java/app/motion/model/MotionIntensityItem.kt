/*
 * Models motion intensity entries as a sealed hierarchy, so a when over node, device and unknown
 * items is checked for completeness.
 */
package app.motion.model

import app.device.models.RoomState

/**
 * Each subclass redeclares motionIntensity in its own constructor and passes it up, so the value
 * takes part in that data class's equals and hashCode.
 */
sealed class MotionIntensityItem(open val motionIntensity: Float) {

    data class NodeItem(val id: String, val name: String, override val motionIntensity: Float) :
            MotionIntensityItem(motionIntensity) {
        override fun toString(): String =
                "Node(id=$id, name=$name, motionIntensity=$motionIntensity)"
    }

    data class DeviceItem(
            val macAddress: String,
            val name: String,
            val iconResourceName: String,
            val isThisDevice: Boolean,
            val roomAssignment: RoomState,
            override val motionIntensity: Float) : MotionIntensityItem(motionIntensity) {
        /**
         * The printed prefix is Device, not DeviceItem, and likewise Node and Unknown below.
         */
        override fun toString(): String =
                "Device(macAddress=$macAddress, name=$name, iconResourceName=$iconResourceName, " +
                        "isThisDevice=$isThisDevice, roomAssignment=$roomAssignment, motionIntensity=$motionIntensity)"
    }

    data class UnknownItem(val id: String, override val motionIntensity: Float) :
            MotionIntensityItem(motionIntensity) {
        override fun toString(): String =
                "Unknown(id=$id, motionIntensity=$motionIntensity)"
    }
}
