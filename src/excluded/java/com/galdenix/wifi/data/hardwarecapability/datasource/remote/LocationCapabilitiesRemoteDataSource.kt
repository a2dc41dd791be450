package com.galdenix.wifi.data.hardwarecapability.datasource.remote

import androidx.fragment.app.orFalse
import hardware.capability.model.LocationCapabilityApiModel
import app.security.physical.PhysicalSecurityCapabilitySource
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
 * Builds one LocationCapabilitiesDataModel for PhysicalSecurityCapabilitySource. It merges the
 * capabilities response, the configuration-state response and one cloud configuration flag.
 */
class LocationCapabilitiesRemoteDataSource(
    private val remoteService: LocationCapabilitiesService,
    private val locationConfigurationsToLocationCapabilitiesResolver: LocationCapabilityDataMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : PhysicalSecurityCapabilitySource {

    /**
     * zip2 is given both remote calls and the dispatchers. The mapping block receives both
     * results, so it can only run after both calls have returned a value. The capability fields
     * are read from the first call and the has* flags from the second, so swapping task1 and task2
     * would mix up those sources.
     */
    override suspend fun fetchCapability() = zip2(
        coroutineContextProvider = coroutineContextProvider,
        first = { remoteService.fetchCapabilities() },
        second = { remoteService.fetchConfigurationsState() }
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
            upNpConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.upnp,
                NetworkConfiguration
            ),
            igmpSnoopingConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.igmpSnooping,
                NetworkConfiguration
            ),
            igmpProxyConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.igmpProxy,
                NetworkConfiguration
            ),
            mldProxyConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.mldProxy,
                NetworkConfiguration
            ),
            multicastToUnicastConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.multicastToUnicast,
                NetworkConfiguration
            ),
            dnsServerConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.dnsServer,
                NetworkConfiguration
            ),
            dhcpAdvancedConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.dhcpAdvanced,
                NetworkConfiguration
            ),
            dhcpReservationConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.dhcpReservation,
                NetworkConfiguration
            ),
            portForwardConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.networkConfigurationCapabilities.portForward,
                NetworkConfiguration
            ),
            securityConfiguration = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.securityConfigurationCapabilities.configuration,
                SecurityConfiguration
            ),
            supportedWpaModes = capabilities.wpa3ConfigurationCapabilities.wpaModes.map {
                // Each WPA mode is mapped one by one, so the order and any duplicates stay as the
                // server sent them. An empty list gives an empty supportedWpaModes.
                locationConfigurationsToLocationCapabilitiesResolver.wpaModeMapper.map(it)
            },
            deepSpeedTest = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.ispSpeedTest,
                Uncategorized
            ),
            deepSpeedTestOnSatellite = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                capabilities.nodeIspSpeedTest,
                Uncategorized
            ),
            deviceFreeze = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(capabilities.deviceFreeze, Uncategorized),
            multipleWifiPasswords = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(capabilities.cyviVanSsid, Uncategorized),
            wifiVisualization = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(
                apiModelCapability = LocationCapabilityApiModel(
                    isSupported = isPhysicalSecurityDisabledByConfig || capabilities.meldaRo.isSupported
                ),
                capability = Uncategorized
            ),
            appAndDeviceSchedulingUser = locationConfigurationsToLocationCapabilitiesResolver.mapCapability(capabilities.appTime, Uncategorized),
            networkRecommendation = locationConfigurationsToLocationCapabilitiesResolver.networkRecommendationMapper.map(
                capabilities.wpa3ConfigurationCapabilities.networkRecommendation.orEmpty()
            ),
            hasLteBackup = configurations.state.capabilities?.lteBackup.orFalse(),
            hasFlexFeatures = configurations.state.capabilities?.flex.orFalse(),
            hasNetworkTrafficSupport = configurations.state.capabilities?.networkTraffic.orFalse(),
            // Requires appPrioritization field as well
            hasNetworkTrafficAndPrioritizationSupport = configurations.state.capabilities?.networkTraffic.orFalse() && configurations.state.capabilities?.appPrioritization.orFalse(),
            hasFronthaulSecondaryCaptivePortal = configurations.state.capabilities?.fronthaulSecondaryCaptivePortal.orFalse(),
            hasFronthaul = configurations.state.capabilities?.fronthaul.orFalse(),
            hasCaptivePortal = configurations.state.capabilities?.captivePortal.orFalse(),
            hasCaptivePortalFronthaul = configurations.state.capabilities?.captivePortalFronthaul.orFalse(),
            hasNetworkBandwidthThrottlingSupport = configurations.state.capabilities?.networkBandwidthThrottling.orFalse()
        )
    }
}
