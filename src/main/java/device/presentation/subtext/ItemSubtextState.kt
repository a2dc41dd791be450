/*
 * Groups the subtext into connected and disconnected families, each a sealed set of three data
 * classes. Every case overrides lastConnectedAt in its own constructor, so the value takes part in
 * that case's equality and copy.
 */
package device.presentation.subtext

/**
 * The line under a device's name, with the cases DeviceDetailsUiMapper builds (the header's presentation model names it
 * listitem.ItemSubtextState).
 */
sealed class ItemSubtextState(open val lastConnectedAt: Long) {
    /**
     * Because the class is sealed, a when over ConnectedState needs only these three branches:
     * plain, flex Wi-Fi and flex Ethernet.
     */
    sealed class ConnectedState(lastConnectedAt: Long) : ItemSubtextState(lastConnectedAt) {
        data class Connected(override val lastConnectedAt: Long) : ConnectedState(lastConnectedAt)
        data class ConnectedFlexWifi(override val lastConnectedAt: Long) : ConnectedState(lastConnectedAt)
        data class ConnectedFlexEthernet(override val lastConnectedAt: Long) : ConnectedState(lastConnectedAt)
    }

    /**
     * Offline and its two flex variants; a when over DisconnectedState is exhaustive with these
     * three.
     */
    sealed class DisconnectedState(lastConnectedAt: Long) : ItemSubtextState(lastConnectedAt) {
        data class Offline(override val lastConnectedAt: Long) : DisconnectedState(lastConnectedAt)
        data class OfflineFlexConnected(override val lastConnectedAt: Long) : DisconnectedState(lastConnectedAt)
        data class OfflineFlexLocation(override val lastConnectedAt: Long) : DisconnectedState(lastConnectedAt)
    }
}
