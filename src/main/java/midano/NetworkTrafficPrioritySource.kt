package midano

/** Turns the location's traffic priority on or off in the cloud. */
interface NetworkTrafficPrioritySource {
    suspend fun setPriorityEnabled(enabled: Boolean)
}
