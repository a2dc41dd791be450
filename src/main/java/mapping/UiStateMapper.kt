/*
 * Maps a HeaderState to a list header: Unassigned becomes the unassigned category header, and
 * Assigned becomes a header carrying the person's id and name.
 */
package mapping

import app.common.mapper2.UiMapper
import app.device.assignment.AssignedDeviceItem
import app.person.assignment.HeaderState

class UiStateMapper : UiMapper<Any, Any>() {
    /**
     * Input must be a HeaderState; anything else throws ClassCastException at the cast.
     */
    override fun mapInput(input: Any) = when (val headerState = input as HeaderState) {
        HeaderState.Unassigned -> AssignedDeviceItem.UnassignedCategoryHeader
        is HeaderState.Assigned -> AssignedDeviceItem.AssignedDevicesHeader(
            headerState.personId,
            headerState.personName
        )
    }
}
