/*
 * Turns a device presentation model into its UI model: name, MAC address and stationary flag pass
 * through unchanged, the icon name is resolved to a small-size resource id using the held Context,
 * and the room assignment is converted to the dradatec type.
 */
package motion.mapper

import android.content.Context
import app.common.mapper2.UiMapper
import app.motion.presentation.DradaTecPresentationModel
import app.motion.presentation.RoomAssignmentState
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.residential.ui.motion.model.DradaTecUiModel

class DradaTecPresentationToUiMapper(
    private val context: Context,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) :
    UiMapper<DradaTecPresentationModel, DradaTecUiModel>() {
    override fun mapInput(input: DradaTecPresentationModel): DradaTecUiModel {
        return DradaTecUiModel(
            macAddress = input.macAddress,
            iconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                size = DeviceIconResourceSize.SMALL,
                deviceIconResourceName = input.iconResourceName ,
                context = context
            ),
            deviceName = input.deviceName,
            isStationary = input.isStationary,
            roomAssignmentState = input.roomAssignmentState.let {
                // With no else branch, this when must cover every presentation state; Assigned
                // carries its id and room name across, and Unassigned maps to dradatec's
                // Unassigned.
                when (it) {
                    is RoomAssignmentState.Assigned -> {
                        dradatec.RoomAssignmentState.Assigned(it.id, it.roomName)
                    }

                    RoomAssignmentState.Unassigned -> {
                        dradatec.RoomAssignmentState.Unassigned
                    }
                }
            }
        )
    }
}
