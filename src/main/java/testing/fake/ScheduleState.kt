package testing.fake

/**
 * The pod detection's timers and acknowledged pods, kept in memory (DetectNodesDataRepository's
 * calls; epochs are 0 until a wait starts).
 */
class ScheduleState {
    private var timerStartEpoch = 0L
    private var gatewayStartEpoch = 0L
    private var stillLookingShown = false
    private val acknowledgedNodeIds = mutableSetOf<String>()

    fun getTimerStartEpoch(): Long = timerStartEpoch
    fun saveTimerStartEpoch(epoch: Long) { timerStartEpoch = epoch }
    fun getGatewayStartEpoch(): Long = gatewayStartEpoch
    fun saveGatewayStartEpoch(epoch: Long) { gatewayStartEpoch = epoch }
    fun getAcknowledgedNodeIds(): Set<String> = acknowledgedNodeIds.toSet()
    fun markNodeAcknowledged(nodeId: String) { acknowledgedNodeIds += nodeId }
    fun markStillLookingStarted() { stillLookingShown = true }
    fun markStillLookingStopped() { stillLookingShown = false }
    fun isStillLookingPodStateShown(): Boolean = stillLookingShown
}
