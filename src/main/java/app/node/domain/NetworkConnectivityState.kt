package app.node.domain

/** Whether the network connectivity notification is to be shown. */
sealed class NetworkConnectivityState {
    object Shown : NetworkConnectivityState()

    object Hidden : NetworkConnectivityState()
}
