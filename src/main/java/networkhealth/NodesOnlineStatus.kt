package networkhealth

/** How many of the location's pods are online. */
sealed class NodesOnlineStatus {
    object AllOffline : NodesOnlineStatus()

    data class AllOnline(val allNodes: Int) : NodesOnlineStatus()

    data class SomeOffline(val offlineNodes: Int, val allNodes: Int) : NodesOnlineStatus()
}
