/*
 * Builds one location capabilities model from two remote service calls: one returns capability
 * descriptors and the other returns the configurations state. zip2 runs both calls with the
 * injected dispatchers and passes the pair to a lambda. That lambda maps each capability
 * descriptor through LocationCapabilityDataMapper with a category and reads plain boolean flags
 * from the configuration state. It also reads a cloud configuration flag, which can force meldaRo
 * to supported. The class keeps no state between calls, so every fetchCapability call makes both
 * requests again and rebuilds the whole model.
 */
package com.galdenix.wifi.data.hardwarecapability.datasource.remote

import androidx.fragment.app.orFalse
import hardware.capability.model.LocationCapabilityApiModel
import locationcapabilitiesremote.LocationCapabilitiesRemoteSource as PhysicalSecurityCapabilitySource
import app.security.physical.PhysicalSecurityEnabledFlag
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.domain.base.extension.zip2
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityTypeDataModel.NetworkConfiguration
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityTypeDataModel.SecurityConfiguration
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityTypeDataModel.Uncategorized
import app.domain.repository.CoroutineDispatchers
import wifi.capability.mapping.LocationCapabilityDataMapper

/**
 * Implements the remote source interface that is imported under the alias
 * PhysicalSecurityCapabilitySource. remoteService supplies both responses. The mapper turns each
 * API descriptor into its data form and also exposes wpaModeMapper and networkRecommendationMapper
 * for the two list-shaped fields. coroutineContextProvider is only handed to zip2, and
 * cloudConfigurationAccessor is only read for PhysicalSecurityEnabledFlag.
 */
class LocationCapabilitiesRemoteDataSource(
    private val remoteService: LocationCapabilitiesService,
    private val locationConfigurationsToLocationCapabilitiesResolver: LocationCapabilityDataMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : PhysicalSecurityCapabilitySource {

    /**
     * The return value is whatever the zip2 lambda builds, so the inferred return type follows
     * that model. meldaRo is rebuilt instead of passed through: the expression reduces to
     * isUnsupported = flag enabled AND server isUnsupported. With the flag enabled, a server value
     * of true gives true and false gives false; with the flag disabled the result is false for
     * either server value. Each boolean from the configuration state falls back to false when
     * state.capabilities or the field is null, so a response without capabilities yields false for
     * all of those fields.
     */
    override suspend fun fetchCapability() = zip2(
        coroutineContextProvider = coroutineContextProvider,
        first = { remoteService.capabilities() },
        second = { remoteService.configurationsState() }
    ) { capabilities, configurations ->
        val isPhysicalSecurityDisabledByConfig = !cloudConfigurationAccessor.getBoolean(PhysicalSecurityEnabledFlag.instance)
        // The flag check runs on every fetch, so a change in the cloud configuration shows up on
        // the next call. When physical security is disabled by that flag, wifiVisualization is
        // reported as supported no matter what capabilities.meldaRo says. Only when the flag is
        // enabled does meldaRo.isSupported decide it. The API model is built here with only
        // isSupported set, so it carries no other fields from the server. Network settings are
        // mapped with the NetworkConfiguration category, the security configuration with
        // SecurityConfiguration, and the rest with Uncategorized. The has* values come from the
        // second call. Its state.capabilities may be null, and then each ?. chain passes null into
        // orFalse(). hasNetworkTrafficAndPrioritizationSupport needs both networkTraffic and
        // appPrioritization to give true. A null networkRecommendation list becomes an empty one
        // before mapping.
        LocationCapabilitiesDataModel(
            networkMode = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.networkMode,
                NetworkConfiguration
            ),
            upnp = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.upnp,
                NetworkConfiguration
            ),
            igmpSnooping = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.igmpSnooping,
                NetworkConfiguration
            ),
            igmpProxy = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.igmpProxy,
                NetworkConfiguration
            ),
            mldProxy = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.mldProxy,
                NetworkConfiguration
            ),
            multicastToUnicast = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.multicastToUnicast,
                NetworkConfiguration
            ),
            dnsServers = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.dnsServer,
                NetworkConfiguration
            ),
            dhcp = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.dhcpAdvanced,
                NetworkConfiguration
            ),
            dhcpReservations = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.dhcpReservation,
                NetworkConfiguration
            ),
            portForward = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.portForward,
                NetworkConfiguration
            ),
            dnsCategoryBlocking = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.securityConfigurationCapabilities.configuration,
                SecurityConfiguration
            ),
            wpaModes = capabilities.wpa3ConfigurationCapabilities.wpaModes.map {
                // Each WPA mode is mapped one to one, so the output list keeps the server's order
                // and length, and unlike the other descriptors no category is passed. For
                // networkRecommendation further down, only the first element of the list is used
                // and any later ones are dropped. An empty list makes firstOrNull return null,
                // which orEmpty turns into an empty value before the mapper sees it.
                locationConfigurationsToLocationCapabilitiesResolver.wpaModeMapper.map(it)
            },
            ispSpeedTest = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.ispSpeedTest,
                Uncategorized
            ),
            nodeIspSpeedTest = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.nodeIspSpeedTest,
                Uncategorized
            ),
            deviceFreeze = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(capabilities.deviceFreeze, Uncategorized),
            cyviVanSsid = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(capabilities.cyviVanSsid, Uncategorized),
            meldaRo = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capability = LocationCapabilityApiModel(
                    isUnsupported = !(isPhysicalSecurityDisabledByConfig || !capabilities.meldaRo.isUnsupported)
                ),
                type = Uncategorized
            ),
            appTime = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(capabilities.appTime, Uncategorized),
            networkRecommendation = locationConfigurationsToLocationCapabilitiesResolver.networkRecommendationMapper.map(
                capabilities.wpa3ConfigurationCapabilities.networkRecommendation.orEmpty().firstOrNull().orEmpty()
            ),
            isLteCapable = configurations.state.capabilities?.lte.orFalse(),
            isFlexCapable = configurations.state.capabilities?.flex.orFalse(),
            isIxriNorCapable = configurations.state.capabilities?.isNetworkTrafficCapable.orFalse(),
            // Requires appPrioritization field as well
            isNetworkTrafficPriorityCapable = configurations.state.capabilities?.isNetworkTrafficCapable.orFalse() && configurations.state.capabilities?.appPrioritization.orFalse(),
            dravaToCaptivePortal = configurations.state.capabilities?.dravaToCaptivePortal.orFalse(),
            hasFronthauls = configurations.state.capabilities?.hasFronthauls.orFalse(),
            hasCaptivePortal = configurations.state.capabilities?.hasCaptivePortal.orFalse(),
            hasCaptivePortalFronthaul = configurations.state.capabilities?.hasCaptivePortalFronthaul.orFalse(),
            isBandwidthThrottlingCapable = configurations.state.capabilities?.isBandwidthThrottlingCapable.orFalse()
        )
    }
}
