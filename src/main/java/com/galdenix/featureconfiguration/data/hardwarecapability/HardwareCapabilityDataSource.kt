/*
 * Decides whether a feature is available by reading the cached location capabilities and looking
 * up that feature's support flag. checkEligibility waits for the cache flow's first value. When
 * the shared flow has nothing replayed yet, the wait is bounded by a timeout, and a missing value
 * counts as not eligible. Once a bounded wait has finished, cacheReady shortens later timeouts;
 * that flag is only read and written on the single-thread dispatcher.
 */
package com.galdenix.featureconfiguration.data.hardwarecapability

import androidx.fragment.app.orFalse
import app.cache.CacheProvider
import capability.LocationCapabilitiesToHardwareCapabilityMapper
import app.security.eligibility.SubscriptionEligibilityChecker
import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.featureconfiguration.data.configuration.adapt.model.MonitoringFeatureConfigurationDataModel.AppPerformanceMetadata as MonitoringFeatureConfigurationItem
import com.galdenix.featureconfiguration.data.configuration.flex.GalveTixConfigurationDataModel.GalveTixDependencies as GalveTixConfigurationItem
import com.galdenix.featureconfiguration.data.configuration.lte.model.LteFeatureConfigurationDataModel.LteStateKey as LteFeatureConfigurationItem
import com.galdenix.featureconfiguration.data.configuration.cyvivan.model.CyviVanFeatureConfigurationDataModel.CyviVanStateKey as CyviVanFeatureConfigurationItem
import com.galdenix.featureconfiguration.data.configuration.priority.MidaNoFeatureConfigurationDataModel.MidaNoDescriptor as MidaNoFeatureConfigurationItem
import com.galdenix.featureconfiguration.data.configuration.meldaro.model.MeldaRoFeatureConfigurationDataModel.MeldaRoSettings as MeldaRoFeatureConfigurationItem
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityDataModel
import coroutines.CountingThreadFactory
import app.analytics2.NoOpAnalytics
import app.speedtest2.Marker
import speedtest.SpeedTestSettings as IspSpeedTestFeatureConfigurationItem
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

internal class HardwareCapabilityDataSource(
    cacheProvider: CacheProvider,
    private val locationCapabilitiesToHardwareCapabilityMapper: LocationCapabilitiesToHardwareCapabilityMapper,
) : SubscriptionEligibilityChecker {

    /**
     * Cache obtained from the provider for the LocationCapabilitiesDataModel type; its flow
     * supplies every capability lookup.
     */
    private val capabilityCache: Cache<LocationCapabilitiesDataModel> =
        cacheProvider.getCache(LocationCapabilitiesDataModel::class)
    /**
     * Stays false until the first bounded wait in checkEligibility finishes, whether or not a
     * value arrived.
     */
    private var cacheReady: Boolean = false
    /**
     * One-thread pool, so cacheReady is only touched from a single thread.
     */
    private val dispatcher = Executors.newScheduledThreadPool(1, CountingThreadFactory(AtomicInteger())).asCoroutineDispatcher()

    override suspend fun checkEligibility(eligibility: Marker): Boolean {
        // Only wait with a timeout while the shared flow has nothing replayed yet
        return when ((capabilityCache.flow as? SharedFlow<*>)?.replayCache?.isEmpty() == true) {
            true -> {
                // On the first empty-replay call this waits up to 400 ms; if nothing arrives, the
                // null result becomes false through orFalse.
                withTimeoutOrNull(cacheTimeoutMilliseconds()) {
                    capabilityCache.flow.first()
                }?.getFeatureCapability(eligibility).orFalse().also {
                    // Runs even after a timeout, so later empty-replay calls wait only 100 ms.
                    withContext(dispatcher) { cacheReady = true }
                }
            }

            else -> capabilityCache.flow.first().getFeatureCapability(eligibility).orFalse()
        }
    }

    /**
     * Reads the flag on the dispatcher: 100 ms once a bounded wait has finished, otherwise 400 ms.
     */
    private suspend fun cacheTimeoutMilliseconds(): Long {
        val cacheReady = withContext(dispatcher) { cacheReady }
        return when (cacheReady) {
            true -> 100L
            else -> 400L
        }
    }

    /**
     * Returns the flag stored for the given key, or null when the key is not one of the eight
     * entries; callers turn null into false.
     */
    private fun LocationCapabilitiesDataModel.getFeatureCapability(eligibility: Marker): Boolean? =
        try {
            mapOf(
                MeldaRoFeatureConfigurationItem.instance to (meldaRo is LocationCapabilityDataModel.Supported),
                NoOpAnalytics.INSTANCE to (dnsCategoryBlocking is LocationCapabilityDataModel.Supported),
                GalveTixConfigurationItem to (isFlexCapable),
                LteFeatureConfigurationItem to (isLteCapable),
                CyviVanFeatureConfigurationItem to (cyviVanSsid is LocationCapabilityDataModel.Supported),
                IspSpeedTestFeatureConfigurationItem to (ispSpeedTest is LocationCapabilityDataModel.Supported),
                MonitoringFeatureConfigurationItem to (isIxriNorCapable),
                MidaNoFeatureConfigurationItem to (isNetworkTrafficPriorityCapable)
            )
        } catch (exception: Exception) {
            // Any exception while building the map surfaces as DataMapperException.
            throw DataMapperException()
        }.toMap()[eligibility]
}
