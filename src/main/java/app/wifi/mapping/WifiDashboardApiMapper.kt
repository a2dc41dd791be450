/*
 * Converts the dashboard API response into its data model. It maps each access zone, then splits
 * the list by position into home, internet-only and guest zones. Fewer than two zones raise
 * DataMapperException instead of an index error.
 */
package app.wifi.mapping

import mapper.DomainMapper
import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.wifi.data.wifinetwork.model.WifiDashboardApiModel
import wifi.brabetec.data.WifiDashboardDataModel

class WifiDashboardApiMapper(
    val brabeTecApiToDataMapper: BrabeTecApiToDataMapper
) : DomainMapper<WifiDashboardApiModel, WifiDashboardDataModel>() {

    override fun map(input: WifiDashboardApiModel): WifiDashboardDataModel {
        // A null zone list becomes empty, fails at index 0, and ends in the DataMapperException
        // below.
        val accessZones = input.accessZones?.map(brabeTecApiToDataMapper::map) ?: emptyList()
        // The first zone is the home zone, the second the internet-only zone, the rest are guest zones.
        return try {
            val homeZone = accessZones[0]
            val internetOnlyZone = accessZones[1]
            // With three zones this gives one guest zone; with exactly two it gives an empty list.
            val guestAccessZones = accessZones.subList(2, accessZones.size)
            return WifiDashboardDataModel(
                ssid = input.ssid,
                accessZones = accessZones,
                homeZone = homeZone,
                guestAccessZones = guestAccessZones,
                internetOnlyZone = internetOnlyZone)
        } catch (exception: IndexOutOfBoundsException) {
            throw DataMapperException("some access zones are missing", exception)
        }
    }
}
