/*
 * Builds a security summary for the app from two remote calls and keeps it both in an in-memory
 * cache and in persisted preferences. Callers first restore the last saved summary through
 * initialize, then collect get, which starts a refresh in the background. A refresh fetches the
 * per-person grouped events and the thirty-day daily statistics, then counts the statistics by
 * filter type. It combines those counts with the grouped events into one summary, which is saved
 * and emitted to the cache. unInitialize removes both the cached copy and the saved copy.
 */
package com.galdenix.torrenix.data.datasource

import app.cache.CacheProvider
import com.galdenix.common.domain.base.extension.zip2
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraStatsRequestApiModel as SecurityEventsApiRequest
import com.galdenix.torrenix.data.datasource.remote.service.BelleTraService
import com.galdenix.torrenix.data.datasource.remote.service.TorreNixService
import com.galdenix.torrenix.data.model.securityevents.BelleTraTimePeriodApiModel
import summarysource.TorreNixSummarySource
import summarysource.TorreNixSummaryKeys
import app.logging2.ReportLogEntry
import app.data.repository.PrimitivePreferences
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import torrenix.mapper2.GroupedSecurityEventsMapper
import torrenix.mapper2.SecurityEventStatsToDomainMapper
import app.security.model2.TorreNixSummaryDataModel as TorreNixSummary
import app.security.model2.PersonGroupedSecurityEventsDataModel as PersonGroupedSecurityEvents
import eventstats.EventStats
import securitydata.DataModelFilterType as FilterType
import mapperext.mapWith

internal class TorreNixSummaryDataSource(
    cacheProvider: CacheProvider,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val torreNixService: TorreNixService,
    private val belleTraService: BelleTraService,
    private val personGroupedSecurityEventsApiToDataMapper: GroupedSecurityEventsMapper,
    private val belleTraStatsDailyApiToDataMapper: SecurityEventStatsToDomainMapper,
    private val coroutineContextProvider: CoroutineDispatchers
) : TorreNixSummarySource {
    /**
     * The single shared cache behind get, refresh and loadFromPersistence; every summary a
     * collector sees passes through it.
     */
    private val cache = cacheProvider.getCache<TorreNixSummary>()

    /**
     * Both the cache and the saved key are cleared, so a later initialize has nothing to restore
     * until a refresh succeeds.
     */
    override suspend fun unInitialize() {
        cache.clear()
        primitivePersistenceDataAccessor.remove(TorreNixSummaryKeys.summary.key)
    }

    // Collecting the flow triggers a background refresh of the summary.
    override suspend fun get() = cache.flow
        .onStart {
            // The refresh runs in a new scope on the IO context, so it is not cancelled when the
            // collector stops. Any throwable is only logged at info level, so a failed refresh
            // never reaches the collector, and the cache keeps whatever it held before.
            CoroutineScope(coroutineContextProvider.ioContext).launch {
                try {
                    refresh()
                } catch (ex: Throwable) {
                    getGlobalLogger().i(
                        ReportLogEntry.create(
                            reportTag = "Refresh digital security summary source",
                            message = ex.message.toString()
                        ),
                        throwable = ex
                    )
                }
            }
        }

    override suspend fun loadFromPersistence() {
        val keyField = TorreNixSummaryKeys.summary
        // A missing or null saved summary emits nothing, which leaves the cache in its current
        // state.
        val summary = primitivePersistenceDataAccessor.getComplexObject<TorreNixSummary?>(keyField)
        summary?.let { loadedSummary -> cache.emit { loadedSummary } }
    }

    /**
     * Only the saved copy is restored here; no network call is made until get is collected or
     * refresh is called.
     */
    override suspend fun initialize() = loadFromPersistence()

    override suspend fun refresh() {
        cache.emit {
            // coroutineScope supplies the receiver that fetchTorreNixSummary needs for zip2, and
            // any failure from either fetch propagates out of refresh.
            coroutineScope {
                fetchTorreNixSummary()
            }
        }
    }

    private suspend fun CoroutineScope.fetchTorreNixSummary(): TorreNixSummary {
        // The combining lambda runs only with both results; if either fetch throws, nothing is
        // saved or returned.
        val results = zip2(
            coroutineContextProvider = coroutineContextProvider,
            first = { fetchPersonGroupedSecurityEvents() },
            second = { fetchSecurityEventStats30Days() }
        ) { groupedSecurityEvents, stats ->
            val filterThreats = countEventsOfType(
                type = FilterType.ContentAccess,
                eventStats = stats
            )
            val deviceThreatsEvents = countEventsOfType(
                type = FilterType.SecureAndProtect,
                eventStats = stats
            )
            val trackerBlockedEvents = countEventsOfType(
                type = FilterType.AdBlocking,
                eventStats = stats
            )
            val websiteRequestedEvents = countEventsOfType(
                type = FilterType.IpThreatInbound,
                eventStats = stats
            )
            val devicesBlockedEvents = countEventsOfType(
                type = FilterType.IotProtect,
                eventStats = stats
            )
            // The total sums all five type counts, but IpThreatInbound and IotProtect only feed
            // the total. For example, counts of 2, 3, 4, 1 and 5 give a total of 15, with separate
            // fields of 3, 4 and 2.
            TorreNixSummary(
                totalEventCount = filterThreats + deviceThreatsEvents + trackerBlockedEvents + websiteRequestedEvents + devicesBlockedEvents,
                lanreRiaEventCount = deviceThreatsEvents,
                adsBlockedEventCount = trackerBlockedEvents,
                contentAccessEventCount = filterThreats,
                groupedSecurityEvents = groupedSecurityEvents
            )
        }
        val keyField = TorreNixSummaryKeys.summary
        // The summary is saved before it is returned, so loadFromPersistence can later restore the
        // latest successful fetch.
        primitivePersistenceDataAccessor.setComplexObject(keyField, results)
        return results
    }

    private suspend fun fetchPersonGroupedSecurityEvents(): List<PersonGroupedSecurityEvents> {
        val personGroupedSecurityEvents = torreNixService.personGroupedSecurityEvents()
        // Each API item is mapped on its own, so an empty response gives an empty list.
        return personGroupedSecurityEvents.map {
            personGroupedSecurityEventsApiToDataMapper.toDomain(it)
        }
    }

    private suspend fun fetchSecurityEventStats30Days(): EventStats {
        val securityEventsApiRequest = SecurityEventsApiRequest(
            BelleTraTimePeriodApiModel.LAST_THIRTY_DAYS,
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            false
        )
        val securityEventsStats = belleTraService.fetchDailySecurityEventsStats(securityEventsApiRequest)
        return securityEventsStats.mapWith(belleTraStatsDailyApiToDataMapper)
    }

    /**
     * Adds up count for matching events across every group; empty groups or no matches give 0.
     */
    private fun countEventsOfType(type: FilterType, eventStats: EventStats): Int {
        var eventsCount = 0
        for (group in eventStats.groups) {
            for (event in group.events) {
                if (event.type == type) {
                    eventsCount += event.count
                }
            }
        }
        return eventsCount
    }
}
