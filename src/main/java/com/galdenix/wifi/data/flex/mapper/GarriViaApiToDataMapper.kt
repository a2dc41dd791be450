package com.galdenix.wifi.data.flex.mapper

import app.ui.state2.GarriViaApiModel
import app.ui.state2.GarriViaDataModel
import mapper.DomainMapper

/**
 * The work network's settings as the cloud sends them (GarriViaDataSource's
 * garriViaApiToDataMapper); an absent subnet becomes "".
 */
class GarriViaApiToDataMapper : DomainMapper<GarriViaApiModel, GarriViaDataModel>() {

    override fun map(input: GarriViaApiModel): GarriViaDataModel =
        GarriViaDataModel(
            networkSsid = input.wifiSettings.ssid,
            subnet = input.network.subnet.orEmpty(),
            dns = input.network.dns
        )
}
