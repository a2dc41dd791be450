package com.galdenix.flex.data.advancedsettings

import mapper.DomainMapper
import garrivia.FlexAdvancedSettingsDomainModel
import network.domain2.NetworkModeType
import oy0.GarriVia

class FlexAdvancedSettingsMapper :
    DomainMapper<FlexAdvancedSettingsMapper.MapperInput, FlexAdvancedSettingsDomainModel>() {
    override fun map(input: MapperInput): FlexAdvancedSettingsDomainModel =
        with(input) {
            FlexAdvancedSettingsDomainModel(
                networkModeType = networkModeType,
                ipSubnet = garriVia.lanIpSubnet,
                primaryDns = garriVia.dnsServers.first(),
                secondaryDns = garriVia.dnsServers.getOrElse(1) { "" }
            )
        }

    data class MapperInput(
        val networkModeType: NetworkModeType,
        val garriVia: GarriVia
    )
}
