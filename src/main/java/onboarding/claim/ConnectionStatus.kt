package onboarding.claim

/**
 * How the super pods are coming online after setup: still pending, some pods (LTE or not) not yet
 * connected, updating firmware, or disconnected.
 */
sealed class ConnectionStatus {
    object InProgress : ConnectionStatus()
    data class LteNodesConnected(val remainingPodsCount: Int) : ConnectionStatus()
    data class NodesConnected(val remainingPodsCount: Int) : ConnectionStatus()
    object Updating : ConnectionStatus()
    object Disconnected : ConnectionStatus()
}
