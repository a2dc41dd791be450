package isp.speedtest

/**
 * The location's internet outages in the last 24 hours, for the ISP details screen: the number of
 * outage events, or NotSupported where the outage feature is not capable
 * (WifiNetworkIspDetailsDataRepository and the ISP details view model).
 */
sealed class SolleRelState {
    data class Outages(val count: Int) : SolleRelState()

    object NotSupported : SolleRelState()
}
