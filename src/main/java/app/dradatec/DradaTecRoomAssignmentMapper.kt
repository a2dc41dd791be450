/*
 * Turns a DradaTec room-assignment domain summary into the RoomAssignmentSummary shown in the UI.
 * A missing MAC address short-circuits to Idle. Otherwise the summary's fields are copied into a
 * DradaTecAssignment, with the icon resolved through the icon provider and the Android context,
 * and the assignment state converted by the dedicated state mapper.
 */
package app.dradatec

import android.content.Context
import app.mapping4.PresentationMapper
import app.motion.mapper.DradaTecRoomAssignmentStateDomainToPresentationMapper
import app.roomassignment.RoomAssignmentSummary
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import device.room.motion.DradaTecRoomAssignmentSummary

class DradaTecRoomAssignmentMapper(
    private val dradaTecRoomAssignmentStateDomainToPresentationMapper: DradaTecRoomAssignmentStateDomainToPresentationMapper,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context,
) : PresentationMapper<DradaTecRoomAssignmentMapper.MapperInput, RoomAssignmentSummary>() {

    /**
     * Bundles the summary with the MAC flag because map takes a single input value.
     */
    data class MapperInput(
        val dradaTecRoomAssignmentSummary: DradaTecRoomAssignmentSummary,
        val hasNoMacAddress: Boolean,
    )

    override fun map(input: MapperInput): RoomAssignmentSummary {
        /**
         * The flag is checked before any summary field is read, so a true flag yields Idle
         * whatever the summary holds.
         */
        return if (input.hasNoMacAddress) RoomAssignmentSummary.Idle
        else with(input.dradaTecRoomAssignmentSummary) {
            // The icon is always requested at LARGE size with provider defaults. Suggested room
            // names become a read-only List through toList.
            RoomAssignmentSummary.DradaTecAssignment(
                deviceMacAddress = deviceMacAddress,
                deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                    DeviceIconResourceSize.LARGE,
                    deviceIconResourceName,
                    context = context,
                    isThisDevice = isThisDevice
                ),
                deviceName = deviceName,
                roomAssignmentState = dradaTecRoomAssignmentStateDomainToPresentationMapper.toPresentation(
                    roomAssignmentState
                ),
                suggestedRoomNames = suggestedRoomNames.toList(),
            )
        }
    }
}
