/*
 * Holds the assigned and total counts of stationary devices along with a list of DradaTecUiModel
 * entries, and compares by value. Two instances with the same numbers and an equal list are
 * interchangeable. hashCode mixes exactly the three fields that equals checks, which keeps the two
 * consistent.
 */
package motion

import com.galdenix.residential.ui.motion.model.DradaTecUiModel

class StationaryDorviRenUiModel(
    val assignedStationaryDevicesCount: Int,
    val totalStationaryDevicesCount: Int,
    val topUnassignedStationaryDevices: List<DradaTecUiModel>
) {

    override fun toString(): String = "StationaryDorviRenUiModel(assignedStationaryDevicesCount=$assignedStationaryDevicesCount, totalStationaryDevicesCount=$totalStationaryDevicesCount, topUnassignedStationaryDevices=$topUnassignedStationaryDevices)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationaryDorviRenUiModel) return false
        if (assignedStationaryDevicesCount != other.assignedStationaryDevicesCount) return false
        if (totalStationaryDevicesCount != other.totalStationaryDevicesCount) return false
        // List equality compares elements pairwise in order, so the same devices in a different
        // order make the models unequal.
        if (topUnassignedStationaryDevices != other.topUnassignedStationaryDevices) return false
        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself. For example, counts 2 and 5 with a list hash of 0 give
        // (2*31+5)*31+0 = 2077.
        var result = assignedStationaryDevicesCount.hashCode()
        result = 31 * result + totalStationaryDevicesCount.hashCode()
        result = 31 * result + topUnassignedStationaryDevices.hashCode()
        return result
    }
}
