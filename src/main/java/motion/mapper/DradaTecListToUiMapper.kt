/*
 * Converts the stationary-device summary to its UI model, copying both counts unchanged and
 * mapping each top unassigned device through the injected per-device mapper.
 */
package motion.mapper

import app.common.mapper2.UiMapper
import app.motion.presentation.StationaryDorviRenPresentationModel
import motion.StationaryDorviRenUiModel

class DradaTecListToUiMapper(
    private val dradaTecPresentationToUiMapper: DradaTecPresentationToUiMapper
) :
    UiMapper<StationaryDorviRenPresentationModel, StationaryDorviRenUiModel>() {
    override fun mapInput(input: StationaryDorviRenPresentationModel): StationaryDorviRenUiModel {
        return StationaryDorviRenUiModel(
            assignedStationaryDevicesCount = input.assignedStationaryDevicesCount,
            totalStationaryDevicesCount = input.totalStationaryDevicesCount,
            topUnassignedStationaryDevices = input.topUnassignedStationaryDevices.map {
                // Element order is kept, and an empty input list yields an empty list.
                dradaTecPresentationToUiMapper.map(it)
            }
        )
    }
}
