/*
 * Builds security-event summaries and statistics for a chosen scope and time period.
 * belleTraSummary turns the request into a data context and a start timestamp, then runs four
 * fetches through zip4 on the dispatcher provider: events from the remote source, stats from the
 * security-events source, remote-access protection policy, and the device list. Their results go
 * to the response mapper as a single Emitter. securityEvents performs only the stats fetch and
 * maps it to the domain type.
 */
package com.galdenix.wifi.data.torrenix.repository

import com.galdenix.common.domain.base.extension.zip4
import com.galdenix.wifi.data.torrenix.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.wifi.data.torrenix.datasource.remote.SecurityEventsDataSource
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import datacontext.DataContext
import devicedata.DeviceDataSource
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import remoteaccess.SecurityEventsRequestToRemoteAccessRequestMapper
import securitymapper.SecurityEventHistogramMapper
import securitymapper.SecurityEventRequestMapper
import securitymapper.SecurityEventsResponseMapper
import securitymapper.SecurityEventsStatsMapper
import securitymodel.DigitalSecurityEventsSummary
import securitymodel.DigitalSecurityEventsSummaryRequest
import securitymodel.SecurityEventsPeriod
import securitymodel.SecurityEventsStats
import securityrepository.SecurityEventsSummaryRepository
import securityrequest.SecurityEventsPageRequest

/**
 * Each data dependency and mapper is passed in through the constructor, so the repository holds no
 * state of its own between calls.
 */
class SecurityEventsDataRepository(
    private val securityEventsDataSource: SecurityEventsDataSource,
    private val remoteTorreNixDataSource: TorreNixRemoteDataSource,
    private val deviceSource: DeviceDataSource,
    private val securityEventRequestDomainToDataMapper: SecurityEventRequestMapper,
    private val securityEventsResponseDataToDomainMapper: SecurityEventsResponseMapper,
    histogramDataToSecurityEventHistogramDomainMapper: SecurityEventHistogramMapper,
    private val securityEventsRequestDomainModelToRemoteAccessRequestMapper: SecurityEventsRequestToRemoteAccessRequestMapper,
    private val securityEventsStatsDataToDomainMapper: SecurityEventsStatsMapper,
    private val coroutineContextProvider: CoroutineContextProvider,
) : SecurityEventsSummaryRepository {

    /**
     * The remote event page is keyed by a scope and a start instant derived here. The stats call
     * receives the raw input through its own mapper instead.
     */
    override suspend fun belleTraSummary(input: DigitalSecurityEventsSummaryRequest): DigitalSecurityEventsSummary {
        // The first matching branch wins. For example, isAllSelected false, deviceIds [a, b] and
        // personIds [p] give Device(a), so the later ids and the person are dropped. An input with
        // nothing selected gives None.
        val context = when {
            input.isAllSelected -> DataContext.Scope.All
            input.deviceIds.isNotEmpty() -> DataContext.Scope.Device(input.deviceIds.first())
            input.personIds.isNotEmpty() -> DataContext.Person(input.personIds.first())
            else -> DataContext.None
        }
        // Month is a fixed 30 days, not a calendar month.
        val periodDays = when (input.period) {
            SecurityEventsPeriod.Day -> 1
            SecurityEventsPeriod.Week -> 7
            SecurityEventsPeriod.Month -> 30
        }
        // The start instant is now minus the period, written as an ISO-8601 string by
        // Instant.toString. For Week that is exactly 7 × 24 hours earlier.
        val calculatedNextId = Clock.System.now()
            .minus(periodDays.days)
            .toString()
        // Only context and nextId are set, so pageSize and filterType keep the request's defaults.
        val request = SecurityEventsPageRequest(
            context = context,
            nextId = calculatedNextId,
        )
        // transform gets the four block results in order. For devices, first() takes a single
        // emission of the devices flow, so each summary uses one snapshot of the list. Only
        // deviceConfigs is taken from the policy result.
        return coroutineContextProvider.zip4(
            first = {
                remoteTorreNixDataSource.fetchSecurityEvents(
                    request.context,
                    request.nextId,
                    request.pageSize,
                    request.filterType,
                    false,
                )
            },
            second = {
                securityEventsDataSource.fetchSecurityEvents(
                    query = securityEventRequestDomainToDataMapper.map(input),
                )
            },
            third = {
                remoteTorreNixDataSource.fetchLocationRemoteAccessProtectionSecurityPolicy()
            },
            fourth = {
                deviceSource.devices().first()
            },
            transform = { securityEvents, securityEventsStats, remoteConnectionDeviceConfigs, devices ->
                securityEventsResponseDataToDomainMapper.map(
                    SecurityEventsResponseMapper.Emitter(
                        securityEventsResult = securityEventsStats,
                        securityEvents = securityEvents,
                        remoteConnectionDevices = remoteConnectionDeviceConfigs.deviceConfigs,
                        devices = devices,
                    ),
                )
            },
        )
    }

    /**
     * This uses the same query mapping as the stats branch of belleTraSummary, but skips the
     * remote events, policy and device fetches.
     */
    override suspend fun securityEvents(input: DigitalSecurityEventsSummaryRequest): SecurityEventsStats {
        val result = securityEventsDataSource.fetchSecurityEvents(
            query = securityEventRequestDomainToDataMapper.map(input),
        )
        return securityEventsStatsDataToDomainMapper.map(result)
    }
}
