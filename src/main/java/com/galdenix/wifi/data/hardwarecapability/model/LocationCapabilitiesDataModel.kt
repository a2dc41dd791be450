/*
 * Groups what one location supports into a single serializable value. Most features use a
 * LocationCapabilityDataModel, the supported WPA modes form a collection, the network
 * recommendation has its own model, and the other flags are plain booleans.
 */
package com.galdenix.wifi.data.hardwarecapability.model

import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel
import kotlinx.serialization.Serializable

/**
 * The serializer that kotlinx.serialization generates needs every property in the input, since no
 * field has a default, and rejects null values, since none is nullable. The wpaModes collection
 * may still be empty.
 */
@Serializable
data class LocationCapabilitiesDataModel(
    val networkMode: LocationCapabilityDataModel,
    val upnp: LocationCapabilityDataModel,
    val igmpSnooping: LocationCapabilityDataModel,
    val igmpProxy: LocationCapabilityDataModel,
    val mldProxy: LocationCapabilityDataModel,
    val multicastToUnicast: LocationCapabilityDataModel,
    val dnsServers: LocationCapabilityDataModel,
    val dhcp: LocationCapabilityDataModel,
    val dhcpReservations: LocationCapabilityDataModel,
    val portForward: LocationCapabilityDataModel,
    val dnsCategoryBlocking: LocationCapabilityDataModel,
    val wpaModes: Collection<WpaModeDataModel>,
    val ispSpeedTest: LocationCapabilityDataModel,
    val nodeIspSpeedTest: LocationCapabilityDataModel,
    val deviceFreeze: LocationCapabilityDataModel,
    val cyviVanSsid: LocationCapabilityDataModel,
    val meldaRo: LocationCapabilityDataModel,
    val appTime: LocationCapabilityDataModel,
    val networkRecommendation: NetworkRecommendationDataModel,
    val isLteCapable: Boolean,
    val isFlexCapable: Boolean,
    val isIxriNorCapable: Boolean,
    val isNetworkTrafficPriorityCapable: Boolean,
    val dravaToCaptivePortal: Boolean,
    val hasFronthauls: Boolean,
    val hasCaptivePortal: Boolean,
    val hasCaptivePortalFronthaul: Boolean,
    val isBandwidthThrottlingCapable: Boolean
)
