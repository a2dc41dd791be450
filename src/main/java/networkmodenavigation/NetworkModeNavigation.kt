package networkmodenavigation

import app.restartdevice.RestartDevicePresentationDestination

/**
 * Where the network mode screen goes next: once a new mode is applied the gateway restarts.
 */
sealed class NetworkModeNavigation : RestartDevicePresentationDestination() {
    object Done : NetworkModeNavigation()
}
