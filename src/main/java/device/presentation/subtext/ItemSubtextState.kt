package device.presentation.subtext

/**
 * Written for the build (named by DeviceDetailsUiMapper and, as listitem.ItemSubtextState, by the header's presentation
 * model; declared nowhere in the first commit): the line under a device's name, with the cases that mapper builds.
 */
sealed class ItemSubtextState(open val lastConnectedAt: Long) {
    sealed class ConnectedState(lastConnectedAt: Long) : ItemSubtextState(lastConnectedAt) {
        data class Connected(override val lastConnectedAt: Long) : ConnectedState(lastConnectedAt)
        data class ConnectedFlexWifi(override val lastConnectedAt: Long) : ConnectedState(lastConnectedAt)
        data class ConnectedFlexEthernet(override val lastConnectedAt: Long) : ConnectedState(lastConnectedAt)
    }

    sealed class DisconnectedState(lastConnectedAt: Long) : ItemSubtextState(lastConnectedAt) {
        data class Offline(override val lastConnectedAt: Long) : DisconnectedState(lastConnectedAt)
        data class OfflineFlexConnected(override val lastConnectedAt: Long) : DisconnectedState(lastConnectedAt)
        data class OfflineFlexLocation(override val lastConnectedAt: Long) : DisconnectedState(lastConnectedAt)
    }
}
