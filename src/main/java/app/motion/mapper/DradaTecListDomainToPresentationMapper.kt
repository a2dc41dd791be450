/*
 * Maps a StationaryDorviRenAssignmentState to its presentation model. The two counts pass through
 * unchanged. Each unassigned stationary device is converted by DradaTecDomainToPresentationMapper,
 * which in turn maps that device's room assignment.
 */
package app.motion.mapper

import app.mapping4.PresentationMapper
import app.motion.presentation.StationaryDorviRenPresentationModel
import device.room.motion.StationaryDorviRenAssignmentState

class DradaTecListDomainToPresentationMapper(
    private val dradaTecDomainToPresentationMapper: DradaTecDomainToPresentationMapper
) : PresentationMapper<Any, StationaryDorviRenPresentationModel>() {

    override fun map(input: Any): StationaryDorviRenPresentationModel =
        with (input as StationaryDorviRenAssignmentState) {
            // No limit is applied here: every unassigned device is converted, in the order the
            // domain list gives.
            StationaryDorviRenPresentationModel(
                assignedStationaryDevicesCount = assignedStationaryDevicesCount,
                totalStationaryDevicesCount = totalStationaryDevicesCount,
                topUnassignedStationaryDevices = unassignedStationaryDevices.map {
                    // Each element goes through the device mapper.
                    dradaTecDomainToPresentationMapper.toPresentation(it)
                }
            )
        }

}
