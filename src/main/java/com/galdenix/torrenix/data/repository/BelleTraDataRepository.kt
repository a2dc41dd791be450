/*
 * Answers security-event queries for a whole location, a device or a person from the remote data
 * source. Hourly counts are fetched for the identity, narrowed to the filter and mapped for
 * display. Event lists are fetched a page at a time by belleTra, then combined once with the
 * device list, current location, geo-IP data and website categories, so each event gets a device
 * name and category context. Each page also reports whether more may follow and the timestamp to
 * resume from.
 */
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
import app.event.Status
import app.security.model3.HourlySecurityEventsDomainModel
import locationprofile.LocationProfileProvider
import securityrepository.ClearSecurityEventsRepository
import torrenix.mapper2.HourlyEventsDataToViewMapper
import torrenix.mapper2.SecurityEventFilterer

internal class BelleTraDataRepository(
    private val deviceSource: DeviceSource,
    private val currentLocationSource: CurrentLocationSource,
    private val geoIpSource: GeoIpSource,
    private val websiteCategoryLocalDataSource: WebsiteCategoryLocalDataSource,
    private val remoteTorreNixDataSource: TorreNixRemoteDataSource,
    private val belleTraDataToDomainMapper: SecurityEventDataToDomainMapper,
    private val deviceTimeToLocationMidnightIsoSerializedTime: LongDeviceTimeToLongLocationMidnightIsoSerializedTime,
    private val eventFilterMapper: SecurityEventFilterer,
    private val hourlyEventsMapper: HourlyEventsDataToViewMapper,
    private val locationProfileProvider: LocationProfileProvider,
) : DigitalSecurityEventsRepository, ClearSecurityEventsRepository {

    /**
     * The month's hourly counts from the hourlyBlockedCounts endpoint of the identity: all of the
     * location's, or those of the unassigned devices, a device or a person, narrowed to the filter.
     */
    override suspend fun getSecurityEventCounts(
        dataRangeCriteria: Identity,
        eventFilters: SecurityEventFilterType
    ): HourlySecurityEventsDomainModel {
        // The when has no else branch, so each Identity case picks its own hourly endpoint and any
        // new case must be given one here.
        val hourlyEvents = when (dataRangeCriteria) {
            Identity.Empty -> remoteTorreNixDataSource.locationHourlySecurityEvents()
            is Identity.PersonIdentity.Unspecified -> remoteTorreNixDataSource.deviceOwnerLocationHourlySecurityEvents()
            is Identity.Device -> remoteTorreNixDataSource.deviceHourlySecurityEvents(dataRangeCriteria.macAddress)
            is Identity.PersonIdentity.Person -> remoteTorreNixDataSource.personHourlySecurityEvents(dataRangeCriteria.personId)
        }
        // Filtering runs on the raw hourly data before mapping, so the mapped result holds only
        // what the filter keeps.
        return hourlyEventsMapper.map(eventFilterMapper.filterEvents(hourlyEvents, eventFilters))
    }

    /**
     * Offered while the location profile is active.
     */
    override suspend fun isAdvancedSettingsAvailable(): Boolean =
        when (locationProfileProvider.get()) {
            is Status.Active -> true
            else -> false
        }

    override suspend fun securityEvents(
        identity: Identity,
        type: SecurityEventFilterType,
        refId: String,
        limit: Int,
    ): GetSecurityEventsUseCaseResult {
        // The page is fetched before combine starts, because belleTra runs as the argument to
        // flowOf. combine emits only once every source has emitted, and filterNotNull skips null
        // locations and geo-IP values, so first() suspends until all five have a value and then
        // returns one result.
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
                // shouldLoadMore is set only when the page is full: with limit 20, a page of 20
                // events asks for another request, while 12 means the list has ended.
                belleTra,
                devices,
                location,
                geoIp,
                websiteCategories ->
                val isResultFullSize = belleTra.size >= limit
                // The oldest timestamp becomes the next cursor, since pages come in descending
                // order: for timestamps 900, 850 and 800 it is 800. An empty page has no minimum,
                // so orZero supplies the fallback.
                val refID = belleTra.map { it.timestamp }.minOrNull().orZero()
                val timeZone = geoIp.timezone
                // Each event takes the name of the first device whose MAC address matches it. An
                // unknown MAC address is shown as the raw address instead.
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
     * Requests events newest first, starting from the converted cursor. take(limit) caps the page
     * even if the source returns more than was asked.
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
     * refId must be a numeric string, or toLong throws NumberFormatException. Its Long value is
     * converted by the midnight ISO time mapper into the cursor.
     */
    private suspend fun getSecurityServiceRealTimeStampValue(refId: String) =
        deviceTimeToLocationMidnightIsoSerializedTime.map(refId.toLong())
}
