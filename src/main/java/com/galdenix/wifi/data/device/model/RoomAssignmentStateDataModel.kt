/*
 * Room assignment is either Unassigned or Assigned, and only Assigned carries data: the room id.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
sealed class RoomAssignmentStateDataModel {
    @Serializable
    object Unassigned : RoomAssignmentStateDataModel()

    @Serializable
    data class Assigned(val roomId: String) : RoomAssignmentStateDataModel()
}
