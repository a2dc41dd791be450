package com.galdenix.torrenix.data.repository

import androidx.fragment.app.orZero
import com.galdenix.common.data.datetime.mapper.LongDeviceTimeToLongLocationMidnightIsoSerializedTime
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import devicesource.DeviceSource
import torrenix.mapper2.SecurityEventDataToDomainMapper
import geoipsource.GeoIpSource
import app.device.identity.Identity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import locationsource.CurrentLocationSource
import repository.DigitalSecurityEventsRepository
import app.schedule2.GetSecurityEventsUseCaseResult
import websitecategory.WebsiteCategoryLocalDataSource

internal class BelleTraDataRepository(
    private val deviceSource: DeviceSource,
    private val currentLocationSource: CurrentLocationSource,
    private val geoIpSource: GeoIpSource,
    private val websiteCategoryLocalDataSource: WebsiteCategoryLocalDataSource,
    private val remoteTorreNixDataSource: TorreNixRemoteDataSource,
    private val belleTraDataToDomainMapper: SecurityEventDataToDomainMapper,
    private val deviceTimeToLocationMidnightIsoSerializedTime: LongDeviceTimeToLongLocationMidnightIsoSerializedTime
) : DigitalSecurityEventsRepository {

    override suspend fun securityEvents(
        identity: Identity,
        type: SecurityEventFilterType,
        refId: String,
        limit: Int,
    ): GetSecurityEventsUseCaseResult {
        // combine waits for every source to emit once, and first() takes that single result; null
        // location or geoIp values are skipped, so the call suspends until both are known.
        return combine(
            flowOf(
                belleTra(
                    identity = identity,
                    filterType = type,
                    refId = refId,
                    limit = limit,
                )
            ),
            deviceSource.get(),
            currentLocationSource.get().filterNotNull(),
            geoIpSource.get().filterNotNull(),
            flowOf(websiteCategoryLocalDataSource.getWebsiteCategories().asList()),
            {
                belleTra,
                devices,
                location,
                geoIp,
                websiteCategories ->
                val isResultFullSize = belleTra.size > limit
                // The oldest event timestamp becomes the next page reference; with no events,
                // minOrNull gives null and orZero turns it into 0.
                val refID = belleTra.map { it.timestamp }.minOrNull().orZero()
                val timeZone = geoIp.timezone
                GetSecurityEventsUseCaseResult(
                    shouldLoadMore = isResultFullSize,
                    loadMoreFromTimestamp = refID,
                    events = belleTra.map { event ->
                        val deviceName = devices.firstOrNull { device ->
                            device.macAddress == event.deviceMacAddress
                        }?.name ?: event.deviceMacAddress
                        belleTraDataToDomainMapper.map(
                            SecurityEventDataToDomainMapper.SecurityEventMapperInput(
                                deviceName,
                                websiteCategories,
                                event,
                                location.isFlexLocation
                            )
                        )
                    },
                    locationTimeZone = timeZone
                )
            }
        ).first()
    }

    /**
     * The remote call is made once, before combine, so later emissions from the other sources
     * reuse the same events; take(limit) caps the list at limit entries.
     */
    suspend fun belleTra(
        identity: Identity,
        filterType: SecurityEventFilterType,
        refId: String,
        limit: Int
    ) = remoteTorreNixDataSource.securityEvents(
        identity = identity,
        cursor = getSecurityServiceRealTimeStampValue(refId),
        limit = limit,
        filterType = filterType,
        isDescending = true
    ).take(limit)

    /**
     * refId must parse as a Long or toLong throws NumberFormatException; the value is converted to
     * a location-midnight ISO time before the request.
     */
    private suspend fun getSecurityServiceRealTimeStampValue(refId: String) =
        deviceTimeToLocationMidnightIsoSerializedTime.map(refId.toLong())
}
