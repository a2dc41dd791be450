/*
 * Adapt tap event for the ISP data-transfer filter; it logs the direction's toString under
 * transfer_direction, a key that differs from the field name.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

data class DataTransferFilter(
    val dataTransferType: TransferDirection
) : AnalyticsEvent.AdaptEvent.AdaptTapEvent(name = "ISP Network Details - Tap - Data transfer filter") {

    override fun properties(): EventProperties {
        return EventProperties(
            Pair("transfer_direction", dataTransferType.toString())
        )
    }
}
