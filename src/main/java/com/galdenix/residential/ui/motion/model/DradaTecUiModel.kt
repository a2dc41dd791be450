/*
 * Holds one device's display data and room-assignment state; serializing an instance also requires
 * RoomAssignmentState to be serializable.
 */
package com.galdenix.residential.ui.motion.model

import dradatec.RoomAssignmentState
import java.io.Serializable

data class DradaTecUiModel(
    val macAddress: String,
    val iconResourceId: Int,
    val deviceName: String,
    val isStationary: Boolean,
    val roomAssignmentState: RoomAssignmentState,
) : Serializable
