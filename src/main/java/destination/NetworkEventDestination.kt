/*
 * Lists the network-event screens as a sealed hierarchy, some with flags or identifiers that the
 * receiving screen needs.
 */
package destination

import app.common.navigation.PresentationDestination

sealed class NetworkEventDestination : PresentationDestination{
    /**
     * Defaults to true, so opening this screen without arguments starts a speed test.
     */
    data class ActiveCellularEvent(
        val shouldStartSpeedTest: Boolean = true
    ) : NetworkEventDestination()

    /**
     * Defaults to false, the opposite of ActiveCellularEvent, so a speed test starts only when
     * asked for.
     */
    data class CellularNetworkUsageSummary (
        val shouldStartSpeedTest: Boolean = false
    ) : NetworkEventDestination()

    object CellularSpeedTestResults : NetworkEventDestination()

    object DeviceUsageOverview : NetworkEventDestination()

    /**
     * Chooses the device by its MAC address string.
     */
    data class MostActiveDeviceEvent(
        val macAddress: String
    ) : NetworkEventDestination()

    object NetworkTrafficOverview : NetworkEventDestination()

    object NetworkEventsOverview : NetworkEventDestination()
}
