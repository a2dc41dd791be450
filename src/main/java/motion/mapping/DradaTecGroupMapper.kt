/*
 * Turns motion-detection devices into the lists shown on screen. Devices that are stationary or
 * assigned to a room are grouped by room id, and each group becomes a list: one with a room header
 * when assigned, one with no header when unassigned. Groups are ordered by RoomNameComparator,
 * which calls back into unpack to read each group's room name. Devices that are neither stationary
 * nor assigned are added last under a NoRoom header, and only when at least one exists. Every
 * device goes through DradaTecMapper.
 */
package motion.mapping

import app.mapping4.PresentationMapper
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsFirst
import device.room.motion.DradaTec
import device.room.motion.RoomAssignmentState
import presentation.devicemodel.DeviceList
import presentation.devicemodel.DeviceListHeader

class DradaTecGroupMapper(
    private val motionsDeviceDomainToMotionDetectionDevicePresentationMapper: DradaTecMapper
) : PresentationMapper<Collection<DradaTec>, List<DeviceList>>() {
    override fun map(input: Collection<DradaTec>): List<DeviceList> {

        val stationDevices = input.filter { device ->
            device.isStationary || device.roomAssignmentState is RoomAssignmentState.Assigned
        }

        val list = mutableListOf<DeviceList>()

        // A stationary device with no room gets the null key, so it ends up in the list without a
        // header.
        val devicesByRoom = stationDevices.groupBy { device ->
            (device.roomAssignmentState as? RoomAssignmentState.Assigned)?.roomId
        }
        // Groups are sorted by the lower-cased room name of their first device. The null-key group
        // has no room name, so nullsFirst puts it first. For example, the keys for null, Kitchen
        // and attic sort as null, attic, Kitchen.
        devicesByRoom.keys.sortedWith(
            RoomNameComparator<String?>(
                delegate = nullsFirst(naturalOrder()),
                devicesByRoom = devicesByRoom,
                grouper = this
            )
        ).forEach { roomId ->
            val roomDevices = requireNotNull(devicesByRoom[roomId])
            val devices = roomDevices.map { presentationModel ->
                motionsDeviceDomainToMotionDetectionDevicePresentationMapper.toPresentation(presentationModel)
            }
            list += when (val roomState = roomDevices.first().roomAssignmentState) {
                is RoomAssignmentState.Assigned -> {
                    DeviceList.WithHeader(
                        header = DeviceListHeader.Room(
                            roomId = roomState.roomId,
                            roomName = roomState.roomName
                        ),
                        devices = devices
                    )
                }
                RoomAssignmentState.Unassigned -> {
                    DeviceList.WithoutHeader(
                        devices = devices
                    )
                }
            }
        }

        // This filter is the exact opposite of the one at the top, so each input device lands in
        // exactly one list.
        val mobileDevices = input.filter { device ->
            !device.isStationary && device.roomAssignmentState !is RoomAssignmentState.Assigned
        }.map { presentationModel ->
            motionsDeviceDomainToMotionDetectionDevicePresentationMapper.toPresentation(presentationModel)
        }

        if (mobileDevices.isNotEmpty()) {
            list += DeviceList.WithHeader(
                header = DeviceListHeader.NoRoom,
                devices = mobileDevices
            )
        }

        return list
    }

    /**
     * RoomNameComparator uses this to reach roomName. It returns null both for an Unassigned state
     * and for a null state.
     */
    internal fun unpack(state: RoomAssignmentState?): RoomAssignmentState.Assigned? {
        return state as? RoomAssignmentState.Assigned
    }
}
