/*
 * Converts the domain motion detection state into the presentation one. Disabled maps straight
 * across. For Enabled, the assignment state is rebuilt with its unassigned devices sorted by
 * deviceName and cut down, then passed to the injected list mapper, and the result is wrapped in
 * the presentation Enabled.
 */
package com.galdenix.residential.presentation.motion.mapper

import app.mapping4.PresentationMapper
import app.motion.mapper.FunctionComparator
import app.motion.mapper.DradaTecListDomainToPresentationMapper
import app.motion.presentation.MotionDetectionState
import device.room.motion.MotionDetectionState2
import device.room.motion.StationaryDorviRenAssignmentState
import device.room.motion.DradaTec

/**
 * Both counts are copied from the input, not recounted, so they still describe the full list after
 * trimming. For example, devices named Hall, Attic, Den and Bath become Attic, Bath and Den.
 */
class MotionDetectionStateDomainToPresentationMapper(
    private val stationaryDorviRenAssignmentStateDomainToPresentationMapper: DradaTecListDomainToPresentationMapper
) : PresentationMapper<MotionDetectionState2, MotionDetectionState>() {
    /**
     * The when is an expression with no else, so it compiles only while Disabled and Enabled cover
     * every MotionDetectionState2 case; any new case must be mapped here.
     */
    override fun map(input: MotionDetectionState2): MotionDetectionState = when (input) {
        MotionDetectionState2.Disabled -> MotionDetectionState.Disabled
        is MotionDetectionState2.Enabled -> MotionDetectionState.Enabled(
            stationaryDorviRenAssignmentStateDomainToPresentationMapper.toPresentation(
                StationaryDorviRenAssignmentState(
                    // Only the first three unassigned devices after sorting are kept
                    unassignedStationaryDevices = input.assignmentState.unassignedStationaryDevices
                        .sortedWith(FunctionComparator { first, second -> TopUnassignedStationaryDevicesComparator(first as DradaTec, second as DradaTec) })
                        .take(3),
                    assignedStationaryDevicesCount = input.assignmentState.assignedStationaryDevicesCount,
                    totalStationaryDevicesCount = input.assignmentState.totalStationaryDevicesCount
                )
            )
        )
    }
}
