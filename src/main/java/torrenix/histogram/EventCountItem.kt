package torrenix.histogram

/**
 * One bar of the Guard events graph: the events of each protection category in its time slot.
 */
data class EventCountItem(
    val lanreRiaEventCount: Int,
    val contentAccessEventCount: Int,
    val adBlockingEventCount: Int,
    val remoteAccessProtectionEventCount: Int,
    val advancedInternetOfThingsEventCount: Int
) {
    /** All the slot's events, the height of its stacked bar. */
    fun total() = lanreRiaEventCount + contentAccessEventCount + adBlockingEventCount +
        remoteAccessProtectionEventCount + advancedInternetOfThingsEventCount
}
