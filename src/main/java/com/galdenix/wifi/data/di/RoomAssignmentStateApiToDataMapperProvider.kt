/*
 * Each invoke returns a new StringToRoomAssignmentMapper, built without any dependencies.
 */
package com.galdenix.wifi.data.di

import app.device.mapper3.StringToRoomAssignmentMapper

internal object RoomAssignmentStateApiToDataMapperProvider : () -> Any {
    override fun invoke() =
        StringToRoomAssignmentMapper()
}
