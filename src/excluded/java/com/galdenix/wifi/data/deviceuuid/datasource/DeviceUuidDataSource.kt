/*
 * Keeps a mobile-app device UUID for the device that the system network source reports as current.
 * It finds that device, reuses its UUID or, when a cloud feature flag is on and the UUID is blank,
 * makes a random one and sends it to the cloud, then stores the result in preferences. initialize
 * runs one refresh and subscribes to a topology-alert channel named after the cached location id,
 * and each alert triggers another refresh. unsubscribe builds the same channel name from the
 * location cache, so it only matches if that id is unchanged since subscribing.
 */
package com.galdenix.wifi.data.deviceuuid.datasource

import app.cache.CacheProvider
import com.galdenix.common.data.realtimechannel.remote.RealTimeChannelTopologyAlertCallback
import com.galdenix.featureconfiguration.data.configuration.torrenix.model.MiroNexFeatureConfigurationDataModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.location.model.LocationDataModel
import dk.DeviceUuidSource
import app.tracing.Logger2
import app.networkdata.mapping.UpdateMobileAppDeviceUuidRequestDataToApiMapper
import iy0.NetworkPair
import java.util.UUID
import app.data.repository.PrimitivePreferences
import kotlinx.coroutines.flow.first
import cloudconfig.CloudConfigurationAccessor
import realtime.RealTimeChannelClient
import devicesource.DeviceSource
import vx0.DeviceUuidPreferenceKey
import network.thisdevice.SystemNetworkDataSource

class DeviceUuidDataSource(
    cacheProvider: CacheProvider,
    private val deviceService: DeviceService,
    private val deviceSource: DeviceSource,
    private val systemNetworkSource: SystemNetworkDataSource,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val updateMobileAppDeviceUuidRequestDataToApiMapper: UpdateMobileAppDeviceUuidRequestDataToApiMapper,
    private val logger: Logger2
) : DeviceUuidSource {

    private val stringCache = cacheProvider.getCache<String>()
    private val locationCache = cacheProvider.getCache<LocationDataModel>()

    override suspend fun initialize() {
        refresh()
        // If the location cache holds no value, the id is null and the topic string becomes
        // "null.topologyAlert".
        realTimeChannelClient.subscribe(
            "${locationCache.flow.first()?.id}.topologyAlert",
            RealTimeChannelTopologyAlertCallback(logger) {
                refresh()
            }
        )
    }

    override suspend fun stop() {
    }

    override suspend fun refresh() {
        // Nothing is written when no current device is found or its UUID is null, so any
        // previously stored value is kept.
        findCurrentDevice()?.let { device ->
            generateMobileAppDeviceUuid(device)?.let { uuid ->
                primitivePersistenceDataAccessor.putString(DeviceUuidPreferenceKey.MOBILE_APP_DEVICE_UUID, uuid)
            }
        }
    }

    override suspend fun clearCache() {
        // Only the string cache is cleared; the location cache and the stored preference stay as
        // they are.
        stringCache.clear()
    }

    override suspend fun unsubscribe() {
        realTimeChannelClient.unsubscribe("${locationCache.flow.first()?.id}.topologyAlert")
    }

    suspend fun findCurrentDevice(): DeviceDataModel? {
        // Reads just the first emission of the device flow and returns the first device that
        // matches.
        deviceSource.get().first().forEach {
            if (systemNetworkSource.isCurrentDevice(it)) {
                return it
            }
        }
        return null
    }

    // A new UUID is generated and sent to the cloud only when the feature is enabled and the device has none yet.
    suspend fun generateMobileAppDeviceUuid(deviceDataModel: DeviceDataModel?): String? {
        // A blank UUID with the flag off is returned blank and then stored by refresh.
        var mobileAppDeviceUuid = deviceDataModel?.mobileAppDeviceUuid ?: return null
        if (cloudConfigurationAccessor.getBoolean(MiroNexFeatureConfigurationDataModel.Feature) &&
            mobileAppDeviceUuid.isBlank()
        ) {
            mobileAppDeviceUuid = UUID.randomUUID().toString()
            // The new UUID is returned even if this cloud update fails, because that method logs
            // failures instead of rethrowing them.
            updateMobileAppDeviceUuidInCloud(NetworkPair(deviceDataModel.macAddress, mobileAppDeviceUuid))
        }
        return mobileAppDeviceUuid
    }

    suspend fun updateMobileAppDeviceUuidInCloud(networkPair: NetworkPair) {
        try {
            val request = updateMobileAppDeviceUuidRequestDataToApiMapper.map(networkPair)
            deviceService.updateMobileAppDeviceUuid(request)
            // Reloads the device list only after the update call succeeds.
            deviceSource.refresh()
        } catch (e: Exception) {
            logger.error("Failed updating mobileAppDeviceUuid to Api", e)
        }
    }
}
