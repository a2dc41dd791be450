/*
 * Combines a network mode with a GarriVia model into the advanced-settings domain model, copying
 * its subnet and its first two DNS entries.
 */
package com.galdenix.flex.data.advancedsettings

import mapper.DomainMapper
import garrivia.FlexAdvancedSettingsDomainModel
import network.domain2.NetworkModeType
import app.ui.state2.GarriViaDataModel as GarriVia

class FlexAdvancedSettingsMapper :
    DomainMapper<FlexAdvancedSettingsMapper.MapperInput, FlexAdvancedSettingsDomainModel>() {
    override fun map(input: MapperInput): FlexAdvancedSettingsDomainModel =
        with(input) {
            FlexAdvancedSettingsDomainModel(
                networkModeType = networkModeType,
                lanIpSubnet = garriVia.subnet,
                primaryDns = garriVia.dns.getOrElse(0) { "" },
                secondaryDns = garriVia.dns.getOrElse(1) { "" }
            )
        }

    data class MapperInput(
        val networkModeType: NetworkModeType,
        val garriVia: GarriVia
    )
}
