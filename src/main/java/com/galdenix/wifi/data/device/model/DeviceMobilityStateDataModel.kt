/*
 * Represents a device's mobility as one of two serializable cases: mobile or stationary.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
sealed class DeviceMobilityStateDataModel {

    @Serializable
    object Mobile : DeviceMobilityStateDataModel()

    @Serializable
    data class Stationary(
        val roomAssignmentState: RoomAssignmentStateDataModel
    ) : DeviceMobilityStateDataModel()
}
