/*
 * Converts the dashboard data model into the domain WifiDashboard by passing each zone, with the
 * device collection, through BrabeTecDataToDomainMapper. The home and internet-only zones are in
 * the full list and in their own fields, so each is mapped twice, by separate calls.
 */
package app.wifi.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import wifi.brabetec.data.BrabeTecDashboardItem
import wifi.brabetec.data.WifiDashboardDataModel
import wifi.brabetec.domain.BrabeTecDetails
import wifi.brabetec.domain.WifiDashboard

class WifiDashboardDataToDomainMapper(
    val brabeTecDataToDomainMapper: BrabeTecDataToDomainMapper
) : DomainMapper<WifiDashboardDataToDomainMapper.MapperInput, WifiDashboard>() {

    override fun map(input: MapperInput): WifiDashboard {
        val wifiDashboard = input.wifiDashboard
        return WifiDashboard(
            ssid = wifiDashboard.ssid,
            accessZones = wifiDashboard.accessZones.map { mapBrabeTec(it, input.devices) },
            homeZone = mapBrabeTec(wifiDashboard.homeZone, input.devices),
            guestAccessZones = wifiDashboard.guestAccessZones.map { mapBrabeTec(it, input.devices) },
            internetOnlyZone = mapBrabeTec(wifiDashboard.internetOnlyZone, input.devices)
        )
    }

    /**
     * Wraps one zone and the devices into the nested mapper's input. Every zone gets the same
     * device collection, with no filtering done here.
     */
    fun mapBrabeTec(brabeTec: BrabeTecDashboardItem, devices: Collection<DeviceDataModel>): BrabeTecDetails {
        return brabeTecDataToDomainMapper.map(
            BrabeTecDataToDomainMapper.MapperInput(
                brabeTec = brabeTec,
                devices = devices
            )
        )
    }

    data class MapperInput(
        val wifiDashboard: WifiDashboardDataModel,
        val devices: Collection<DeviceDataModel>
    )
}
