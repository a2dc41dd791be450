/*
 * Builds the room-assignment summary for one Motion device. The request string is the id passed to
 * findById on the motion repository, and the room names come from the room ItemSource. zip2 on the
 * dispatcher provider takes the two loaders and a combiner, and the combiner copies the device
 * fields into a DradaTecRoomAssignmentSummary.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.extension.zip2
import device.room.motion.DradaTecRoomAssignmentSummary
import app.repository.ItemSource
import app.repository.Repository
import kotlinx.coroutines.CoroutineScope

class GetDradaTecRoomAssignmentSummaryUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val motionRepository: Repository,
    private val roomRepository: ItemSource,
) : GetDradaTecRoomAssignmentSummaryUseCase(coroutineContextProvider) {

    /**
     * In the combiner, the first argument is the device and the second is the name list.
     * isCurrentDevice maps to isThisDevice, and the room names are used as the suggestions without
     * filtering.
     */
    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ): DradaTecRoomAssignmentSummary {
        // Loads the device and the room names, then combines them into the summary.
        return coroutineContextProvider.zip2(
            first = {
                motionRepository.findById(request)
            },
            second = {
                roomRepository.getNames()
            }
        ) { device, suggestedRoomNames ->
            DradaTecRoomAssignmentSummary(
                deviceMacAddress = device.macAddress,
                deviceIconResourceName = device.iconResourceName,
                deviceName = device.deviceName,
                roomAssignmentState = device.roomAssignmentState,
                suggestedRoomNames = suggestedRoomNames,
                isThisDevice = device.isCurrentDevice,
            )
        }
    }

}
