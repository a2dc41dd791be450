/*
 * Builds the detailed DradaTec view of one device by joining its DeviceInfo with the room, people
 * and detection-device collections carried in MapperInput. Assigned room and person ids are
 * resolved to names by searching those collections, and the detection flag is looked up by MAC
 * address. The caller must supply collections that contain every room and person the device is
 * assigned to.
 */
package app.motion.mapping

import app.person.model2.PersonDomainModel
import device.room.motion.DradaTec
import device.room.motion.PersonAssignmentState
import device.room.motion.RoomDomainModel as Room
import device.room.motion.RoomAssignmentState
import mapper.DomainMapper
import app.motion6.DetectionDevice
import app.motion6.DeviceInfo
import app.motion6.DevicePersonAssignment
import app.motion6.DeviceRoomAssignment

class DeviceDetailsMapper : DomainMapper<DeviceDetailsMapper.MapperInput, DradaTec>() {

    override fun map(input: MapperInput): DradaTec {
        // Inside run, device, rooms, people, detectionDevices and isCurrentDevice are the input's
        // properties; a device whose MAC address is absent from detectionDevices gets
        // isUsedForDetection false.
        val dradaTec = input.run {
            DradaTec(
                macAddress = device.macAddress,
                iconResourceName = device.iconResourceName,
                deviceName = device.deviceName,
                isStationary = device.isStationary,
                roomAssignmentState = when (device.roomAssignmentState) {
                    is DeviceRoomAssignment.DeviceRoomAssigned -> {
                        // first throws NoSuchElementException when no room has the assigned id, so
                        // rooms must contain it; the explicit cast restates the branch's type test
                        // for the read inside the lambda.
                        val room = rooms.first {
                            it.roomId == (device.roomAssignmentState as DeviceRoomAssignment.DeviceRoomAssigned).roomId
                        }
                        RoomAssignmentState.Assigned(
                            roomId = room.roomId,
                            roomName = room.roomName
                        )
                    }

                    DeviceRoomAssignment.DeviceRoomUnassigned -> RoomAssignmentState.Unassigned
                },
                personAssignmentState = when (device.personAssignmentState) {
                    is DevicePersonAssignment.DevicePersonAssigned -> {
                        // Same precondition for people: a personId with no match in people throws
                        // instead of falling back to Unassigned.
                        val person = people.first {
                            it.personId == (device.personAssignmentState as DevicePersonAssignment.DevicePersonAssigned).personId
                        }
                        PersonAssignmentState.Assigned(
                            personId = person.personId,
                            personName = person.name,
                            personImageUrl = person.imageUrl
                        )
                    }

                    DevicePersonAssignment.DevicePersonUnassigned -> PersonAssignmentState.Unassigned
                },
                isUsedForDetection = detectionDevices.find { it.macAddress == device.macAddress }?.isUsedForDetection ?: false,
                isCurrentDevice = isCurrentDevice
            )
        }
        return dradaTec
    }

    /**
     * Bundles one device with the collections it is resolved against; isCurrentDevice is copied
     * through to the result unchanged.
     */
    data class MapperInput(
        val device: DeviceInfo,
        val rooms: Collection<Room>,
        val people: Collection<PersonDomainModel>,
        val detectionDevices: Collection<DetectionDevice>,
        val isCurrentDevice: Boolean
    )
}
