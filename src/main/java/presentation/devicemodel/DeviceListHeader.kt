/*
 * A device group's header: no room, or a room with its id and name.
 */
package presentation.devicemodel

sealed class DeviceListHeader{
    object NoRoom : DeviceListHeader()
    data class Room(val roomId : String, val roomName : String) : DeviceListHeader()
}
