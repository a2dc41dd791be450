package motiondevicesmapper

import app.device.model.SelectableItem
import app.mapping4.PresentationMapper
import app.motion.presentation.DeviceAssignmentState
import app.motion.presentation.RoomAssignmentState
import device.room.motion.DradaTec
import device.room.motion.PersonAssignmentState

/**
 * Motion devices to the rows of the device pick list: one selectable row per device, ticked when
 * its MAC address is among the devices already selected.
 */
class DalteViaMapper : PresentationMapper<DalteViaMapper.Input, Collection<SelectableItem>>() {

    override fun map(input: Input): Collection<SelectableItem> =
        input.dorviRen.map { dradaTec ->
            SelectableItem.Device(
                macAddress = dradaTec.macAddress,
                iconResourceName = dradaTec.iconResourceName,
                deviceName = dradaTec.deviceName,
                isStationary = dradaTec.isStationary,
                isThisDevice = dradaTec.isCurrentDevice,
                roomAssignmentState = when (val room = dradaTec.roomAssignmentState) {
                    is device.room.motion.RoomAssignmentState.Assigned ->
                        RoomAssignmentState.Assigned(id = room.roomId, roomName = room.roomName)
                    device.room.motion.RoomAssignmentState.Unassigned -> RoomAssignmentState.Unassigned
                },
                personAssignmentState = when (val person = dradaTec.personAssignmentState) {
                    is PersonAssignmentState.Assigned ->
                        DeviceAssignmentState.Assigned(id = person.personId, name = person.personName, imageUrl = person.personImageUrl)
                    PersonAssignmentState.Unassigned -> DeviceAssignmentState.Unassigned
                },
                isSelected = dradaTec.macAddress in input.selectedDeviceIds,
            )
        }

    /** The devices to list and the MAC addresses of the ones already selected. */
    data class Input(
        val dorviRen: Collection<DradaTec>,
        val selectedDeviceIds: Collection<String>,
    )
}
