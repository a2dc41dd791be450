/*
 * Keeps a cached and persisted device list in step with a remote device service. Initialization
 * first seeds the collection cache from preferences, then fetches from the service and subscribes
 * to a topology-alert topic named after the current location id, so each alert triggers another
 * refresh. Each refresh maps API models to data models, stores them in preferences and emits them
 * to the cache, then schedules or cancels per-device timeout jobs that refresh again. Rename and
 * delete call the service and then refresh.
 */
package com.galdenix.wifi.data.device.datasource

import com.galdenix.common.data.realtimechannel.remote.RealTimeChannelTopologyAlertCallback
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.jobscheduler.Job
import devicesource.DeviceSource as DeviceDataProvider
import devicedata.DevicesPersistenceKey
import app.device.mapper3.DeviceApiToDataMapper as DeviceModelApiToDataMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.tracing.Logger2 as Logger
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor

class DeviceDataSource(
    cacheProvider: app.cache.CacheProvider,
    private val deviceService: DeviceService,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val deviceModelApiToDataMapper: DeviceModelApiToDataMapper,
    private val realTimeChannelClient: realtime.RealTimeChannelClient,
    private val jobScheduler: com.galdenix.wifi.data.jobscheduler.JobScheduler,
    private val deviceRenameRequestDataToApiMapper: app.mapper.connection.ProtoMessageMapper,
    private val localDateTimeToLongMapper: app.timezone.EpochMillisConverter,
    private val logger: Logger,
) : DeviceDataProvider {

    private val devicesCache = cacheProvider.getCollectionCache<DeviceDataModel>()
    private val locationCache = cacheProvider.getCache<com.galdenix.wifi.data.location.model.LocationDataModel>()

    override suspend fun rename(deviceApiRequest: app.device.rename.DeviceRenameRequestDataModel) {
        deviceService.rename(
            deviceApiRequest.macAddress,
            deviceRenameRequestDataToApiMapper.toApiModel(deviceApiRequest),
        )
        refresh()
    }

    override suspend fun unsubscribe() {
        // Reads the last replayed location without suspending, while initialize waits for the
        // first one; with no location yet the interpolated id is the text "null".
        realTimeChannelClient.unsubscribe("${locationCache.flow.replayCache.lastOrNull()?.id}.topologyAlert")
        jobScheduler.cancelAll()
    }

    override suspend fun initialize() {
        // Persisted devices are emitted before the network fetch, so collectors get data without
        // waiting for the service.
        loadFromPersistence()
        refresh()
        // The topic name calls first() on the location flow, so subscribing suspends until a
        // location has been emitted.
        realTimeChannelClient.subscribe(
            "${locationCache.flow.first()?.id}.topologyAlert",
            RealTimeChannelTopologyAlertCallback(logger) {
                refresh()
            },
        )
    }

    override suspend fun unInitialize() {
        unsubscribe()
        // Clearing both the cache and the stored key keeps a later initialize from restoring
        // devices from this session.
        devicesCache.clear()
        primitivePersistenceDataAccessor.remove(DevicesPersistenceKey.key)
    }

    override suspend fun loadFromPersistence() {
        primitivePersistenceDataAccessor.getComplexObject<Collection<DeviceDataModel>>(DevicesPersistenceKey)?.let { devices ->
            devicesCache.emit { devices }
        }
    }

    override suspend fun refresh() {
        val apiDevices = fetchDevices()
        devicesCache.emit {
            // saveToPersistence returns its argument, so the list that is stored and the list that
            // is emitted are the same list.
            saveToPersistence(mapToDataModels(apiDevices))
        }
        // Schedules a refresh at each active device timeout's expiry, cancels it otherwise
        apiDevices.forEach { device ->
            if (device.freeze?.autoExpire?.enable == true) {
                // The expiry is converted to epoch millis; if expiresAt is absent, the job is
                // scheduled at 0L. The job key "<mac>.deviceTimeoutId" matches the key that the
                // else branch cancels.
                jobScheduler.schedule(
                    device.freeze?.autoExpire?.expiresAt?.let(localDateTimeToLongMapper::toEpochMillis) ?: 0L,
                    Job("${device.macAddress}.deviceTimeoutId") {
                        refresh()
                    },
                )
            } else {
                jobScheduler.cancel("${device.macAddress}.deviceTimeoutId")
            }
        }
    }

    override suspend fun refreshDevices() {
        refresh()
    }

    private fun mapToDataModels(nodes: Collection<DeviceApiModel>): List<DeviceDataModel> {
        // The context id is read from preferences again for every item and is passed with it to
        // the mapper.
        return nodes.map { listItem ->
            deviceModelApiToDataMapper.toDomain(
                DeviceModelApiToDataMapper.MapperInput(
                    listItem,
                    primitivePersistenceDataAccessor.getString(devicedata.ContextIdPersistenceKey).orEmpty(),
                ),
            )
        }
    }

    private suspend fun fetchDevices(): List<DeviceApiModel> {
        return deviceService.devices().devices
    }

    override suspend fun delete(deviceId: String) {
        deviceService.delete(deviceId)
        refresh()
    }

    override suspend fun get(): Flow<Collection<DeviceDataModel>> {
        // The fetch, map and store block is passed to emitOnEmpty, and the flow of the returned
        // cache is what callers receive.
        return devicesCache.emitOnEmpty {
            saveToPersistence(mapToDataModels(fetchDevices()))
        }.flow
    }

    /**
     * Returns its input so it can wrap the mapped list inside the cache emit lambdas.
     */
    private fun saveToPersistence(devices: Collection<DeviceDataModel>): Collection<DeviceDataModel> {
        primitivePersistenceDataAccessor.setComplexObject(DevicesPersistenceKey, devices)
        return devices
    }
}
