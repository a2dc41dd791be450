package com.galdenix.common.data.advancedsettings.model

import network.data.DnsConfigurationDataModel
import network.data.UpnpDataModel
import network.domain2.NetworkModeType

/** The location's network configuration as the data layer reads it: the mode the network runs in, its DNS servers, UPnP and LAN subnet. */
data class NetworkConfiguration(
    val networkMode: NetworkModeType,
    val belroNor: DnsConfigurationDataModel,
    val upnp: UpnpDataModel,
    val lanIpSubnet: String?
)
