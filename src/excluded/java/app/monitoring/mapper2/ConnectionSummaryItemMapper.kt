/*
 * Pulls the channel, radio band and transmit power out of a ConnectionSummary's wifiInfo and
 * radioSettings into a GarriVia.
 */
package app.monitoring.mapper2

import fennorex.ConnectionSummary
import fennorex.GarriVia
import mapper.DomainMapper as DependencyProvider
class ConnectionSummaryItemMapper : DependencyProvider<ConnectionSummary, GarriVia>() {
    override fun map(input: ConnectionSummary): GarriVia =
        input.run {
            GarriVia(
                channel = wifiInfo.channel,
                radioBand = radioSettings.band ?: "",
                txPower = radioSettings.txPower
            )
        }
}
