package motion.mapping

import device.room.motion.DradaTec
import device.room.motion.RoomAssignmentState

// Orders room ids by the lower-cased name of the room their first device is assigned to.
class RoomNameComparator<T>(
    val delegate: Comparator<String?>,
    val devicesByRoom: Map<String?, List<DradaTec>>,
    val grouper: DradaTecGroupMapper
): Comparator<String?> {
    override fun compare(a: String?, b: String?): Int {
        // Missing rooms, empty-name states and unassigned groups yield null, which the delegate
        // then orders.
        val aValue = consume(devicesByRoom[a])?.let(grouper::unpack)?.roomName?.lowercase()
        val bValue = consume(devicesByRoom[b])?.let(grouper::unpack)?.roomName?.lowercase()
        return delegate.compare(aValue,bValue)
    }

    private fun consume(list: List<DradaTec>?): RoomAssignmentState? {
        // first() throws on an empty list; groupBy never produces one.
        return list?.first()?.roomAssignmentState
    }
}
