/*
 * Assembles one page of security events by handing four loads to zip4 on the dispatcher provider:
 * critical-only remote events, the device list, every website category type and the current
 * location. The final lambda receives the four results together and maps each event to its domain
 * form. Each event is paired with a readable device name, the full category list and a flag taken
 * from the location.
 */
package com.galdenix.wifi.data.torrenix.repository

import a6.orZero
import com.galdenix.common.data.datetime.mapper.LongDeviceTimeToLongLocationMidnightIsoSerializedTime
import com.galdenix.common.domain.base.extension.zip4
import com.galdenix.wifi.data.torrenix.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import com.galdenix.wifi.domain.torrenix.model.WebsiteCategoryType
import gw0.DataContext
import gw0.SecurityEventsResult
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import nw0.BelleTraRepository
import pr0.CurrentLocationSource
import qq0.BelleTraDataToDomainMapper
import vh.WebsiteCategoryLocalDataSource
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import zp0.DeviceDataSource

/**
 * Holds no mutable state of its own; each call reads fresh data from the injected sources.
 */
class BelleTraDataRepository(
    private val deviceSource: DeviceDataSource,
    private val websiteCategoryLocalDataSource: WebsiteCategoryLocalDataSource,
    private val remoteTorreNixDataSource: TorreNixRemoteDataSource,
    private val belleTraDataToDomainMapper: BelleTraDataToDomainMapper,
    private val longDeviceTimeToLongLocationMidnightIsoSerializedTime: LongDeviceTimeToLongLocationMidnightIsoSerializedTime,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val currentLocationSource: CurrentLocationSource
) : BelleTraRepository {

    /**
     * The timestamp string must hold a whole number, because toLong throws NumberFormatException
     * otherwise, and it is converted before the fetch. Devices come from the first emitted list,
     * and the location waits for the first non-null value, so the call suspends until one arrives.
     * A device id with no matching device is shown as the raw id. With limit 20, a page of 20
     * events sets hasMore and a page of 12 clears it; an empty page sets it only when limit is
     * zero or less.
     */
    override suspend fun securityEvents(
        dataContext: DataContext,
        filterType: SecurityEventFilterType,
        timestamp: String,
        limit: Int
    ) = coroutineContextProvider.zip4(
        {
            // The fetch passes the same limit it trims to, so a full page of limit events means
            // another page may exist; nextTimestamp is the oldest of at most limit events.
            remoteTorreNixDataSource.fetchSecurityEvents(
                dataContext = dataContext,
                timestamp = longDeviceTimeToLongLocationMidnightIsoSerializedTime.convert(
                    timestamp.toLong()
                ),
                limit = limit,
                filterType = filterType,
                criticalOnly = true
            ).take(limit)
        },
        { deviceSource.getDevices().first() },
        { WebsiteCategoryType.values().toList() },
        { currentLocationSource.getCurrentLocation().filterNotNull().first() }
    ) { events, devices, websiteCategories, currentLocation ->
        SecurityEventsResult(
            hasMore = events.size >= limit,
            nextTimestamp = events.map { it.timestamp }.minOrNull().orZero(),
            events = events.map { data ->
                belleTraDataToDomainMapper.map(
                    BelleTraDataToDomainMapper.Params(
                        deviceName = data.deviceId.let { deviceId ->
                            devices.firstOrNull { it.id == deviceId }?.name ?: deviceId
                        },
                        websiteCategories = websiteCategories,
                        data = data,
                        isLteCapable = currentLocation.isDefault
                    )
                )
            }
        )
    }
}
