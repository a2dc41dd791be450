/*
 * Turns a room id into a data-layer assignment. A non-empty string, whitespace included, becomes
 * Assigned with that id; an empty string becomes Unassigned.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.RoomAssignmentStateDataModel
import mapper.DomainMapper
class StringToRoomAssignmentMapper : DomainMapper<String, RoomAssignmentStateDataModel>() {

    override fun map(input: String): RoomAssignmentStateDataModel {
        return if (input.isNotEmpty()) {
            RoomAssignmentStateDataModel.Assigned(input)
        } else {
            RoomAssignmentStateDataModel.Unassigned
        }
    }
}
