/*
 * Decodes a network configuration with kotlinx.serialization, pairing provisioned and realized
 * values; the DNS servers and UPnP settings are read from the JSON keys dnsServers and upnp.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with null defaults may be missing from the JSON.
 */
@Serializable
data class NetworkConfigurationApiModel(
    val networkModeProvisioned: ProvisionedNetworkModeTypeApi,
    val networkModeRealized: RealizedNetworkModeTypeApi? = null,
    @SerialName("dnsServers")
    val belroNorServers: BelroNorApiModel,
    @SerialName("upnp")
    val universalPlugAndPlay: UniversalPlugAndPlayApiModel,
    val subnetProvisioned: String? = null,
    val subnetRealized: String? = null,
    val subnet: String? = null
)
