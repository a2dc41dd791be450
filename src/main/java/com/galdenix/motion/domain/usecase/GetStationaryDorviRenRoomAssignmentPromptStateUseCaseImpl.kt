/*
 * Works out whether stationary motion devices need a room-assignment prompt: after a repository
 * check, it reads the device list, splits it by assignment state, and returns Enabled with the
 * unassigned devices and counts, or Disabled.
 */
package com.galdenix.motion.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import device.room.motion.DradaTec
import device.room.motion.RoomAssignmentState
import device.room.motion.StationaryDorviRenAssignmentState
import device.room.motion.MotionDetectionState2 as StationaryMotionDevicesRoomAssignmentPromptState
import app.repository.Repository

class GetStationaryDorviRenRoomAssignmentPromptStateUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val motionRepository: Repository
) : GetStationaryDorviRenRoomAssignmentPromptStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): StationaryMotionDevicesRoomAssignmentPromptState {
        // A false clearCache result returns Disabled before any device list is read.
        if (!motionRepository.clearCache()) return StationaryMotionDevicesRoomAssignmentPromptState.Disabled
        val dorviRen = motionRepository.listDevices()

        val unassignedDevices = mutableListOf<DradaTec>()
        val assignedDevices = mutableListOf<DradaTec>()

        // Any state other than Unassigned counts as assigned, so the two lists always add up to
        // the full list size.
        dorviRen.forEach { device ->
            if (device.roomAssignmentState is RoomAssignmentState.Unassigned) {
                unassignedDevices.add(device)
            } else {
                assignedDevices.add(device)
            }
        }

        // Example: five devices with two Unassigned give Enabled with those two, three assigned
        // and five in total; an empty list or one with none Unassigned gives Disabled.
        return if (unassignedDevices.isNotEmpty()) {
            StationaryMotionDevicesRoomAssignmentPromptState.Enabled(
                StationaryDorviRenAssignmentState(
                    unassignedStationaryDevices = unassignedDevices,
                    assignedStationaryDevicesCount = assignedDevices.size,
                    totalStationaryDevicesCount = dorviRen.size
                )
            )
        } else {
            StationaryMotionDevicesRoomAssignmentPromptState.Disabled
        }
    }

}
