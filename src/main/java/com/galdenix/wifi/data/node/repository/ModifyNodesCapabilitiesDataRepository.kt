/*
 * Builds the node-modification capability set from cloud configuration flags and an ethernet port
 * enablement feature state. Each call reads four LTE flags, refreshes location capabilities, then
 * waits on the feature state flow for the ethernet port enablement entry and passes its state to
 * the legacy capability checker. The add and buy node flags are read from cloud configuration
 * while the result is assembled.
 */
package com.galdenix.wifi.data.node.repository

import cloudconfig.CloudConfigurationAccessor
import plume.network.ethernet.EthernetPortEnablementFeatureStateDataModel
import locationcapabilities.LocationCapabilitiesSource
import app.speedtest2.FeatureCapabilityState as CapabilityChecker
import app.speedtest2.StateProvider
import kotlinx.coroutines.flow.first
import lte.LteBandFeature
import lte.LteCloudFeature
import lte.LteNetworkFeature
import lte.LteSpeedFeature
import app.node.domain.ModifyNodesCapabilities
import app.remote.api.ModifyNodesCapabilitiesRepository
import app.pods.flags.AddPodEnabledFlag
import app.pods.flags.BuyPodEnabledFlag

class ModifyNodesCapabilitiesDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val featureCapabilityAccessor: LocationCapabilitiesSource,
    private val featureStateSource: StateProvider,
) : ModifyNodesCapabilitiesRepository {

    override suspend fun getModifyNodesCapabilities(): ModifyNodesCapabilities {
        // The four LTE flags are plain cloud configuration booleans, read before the capability
        // refresh below.
        val isLteNetworkEnabled = cloudConfigurationAccessor.getBoolean(LteNetworkFeature)
        val isLteBandEnabled = cloudConfigurationAccessor.getBoolean(LteBandFeature)
        val isLteSpeedEnabled = cloudConfigurationAccessor.getBoolean(LteSpeedFeature)
        val isLteCloudEnabled = cloudConfigurationAccessor.getBoolean(LteCloudFeature)
        featureCapabilityAccessor.refresh()
        // Takes the first emitted list of feature states and picks the ethernet port enablement entry
        val enablementData = featureStateSource.getFeatureStates()
            .first { it is EthernetPortEnablementFeatureStateDataModel }
        // The element used is the first one the flow emits that is an ethernet port enablement
        // state; first suspends until such an element arrives and throws NoSuchElementException if
        // the flow completes without one.
        val isEthernetPortEnabled = CapabilityChecker.LegacyCapabilityChecker.isFeatureCapable(enablementData.state)
        // Only the enablement flag depends on the capability check; the ethernet port flag is a
        // constant.
        return ModifyNodesCapabilities(
            isLteNetworkEnabled = isLteNetworkEnabled,
            isLteBandEnabled = isLteBandEnabled,
            isLteSpeedEnabled = isLteSpeedEnabled,
            isLteCloudEnabled = isLteCloudEnabled,
            isEthernetPortEnabled = true,
            isEthernetPortEnablementEnabled = isEthernetPortEnabled,
            hasAddNodeCapability = cloudConfigurationAccessor.getBoolean(AddPodEnabledFlag.INSTANCE),
            hasBuyNodeCapability = cloudConfigurationAccessor.getBoolean(BuyPodEnabledFlag.INSTANCE)
        )
    }
}
