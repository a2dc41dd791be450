/*
 * Builds a map of event summaries, one per person plus one for the location, behind a cache whose
 * loads and refreshes both use fetchEvents. fetchEvents takes the people from the person cache,
 * then requests each person's hourly security events at the same time. It also requests the
 * location's events when the feature flag is on, and sums each response's nested hourly lists into
 * four totals.
 */
package com.galdenix.wifi.data.torrenix.datasource

import com.galdenix.common.data.cache.Cache
import com.galdenix.wifi.data.torrenix.datasource.remote.service.TorreNixService
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import lq0.EventDataSource
import nt0.Person
import ot0.FeatureFlag
import cloudconfig.CloudConfigurationAccessor
import rq0.EventKey
import rq0.EventSummary
import xh.EventResponse

internal class TorreNixEventDataSource(
    private val cache: Cache<Map<EventKey, EventSummary>>,
    private val personCache: Cache<Collection<Person>>,
    private val torreNixService: TorreNixService,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : EventDataSource {

    override suspend fun getEvents(): Flow<Map<EventKey, EventSummary>> {
        return cache.load { fetchEvents() }.flow
    }

    override suspend fun deleteEvents() {}

    override suspend fun refreshEvents() {
        cache.refresh { fetchEvents() }
    }

    override suspend fun refresh() {
        refreshEvents()
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    private suspend fun fetchEvents(): Map<EventKey, EventSummary> {
        // first() suspends until the person cache emits a value, and throws if its flow completes
        // without one.
        return fetchPeopleLast30DaysEventCount(personCache.flow.first())
    }

    private suspend fun fetchPeopleLast30DaysEventCount(people: Collection<Person>): Map<EventKey, EventSummary> {
        val counts = mutableMapOf<EventKey, EventSummary>()

        // coroutineScope waits for every async call, and if one request fails it cancels the
        // others and rethrows.
        coroutineScope {
            (people.map { person ->
                async {
                    fetchPersonEvents(person)
                }
            } + async {
                // With the flag off this yields null, which filterNotNull drops, so two people
                // give two entries, or three with the flag on.
                if (cloudConfigurationAccessor.getBoolean(FeatureFlag.LOCATION_EVENTS)) {
                    fetchLocationEvents()
                } else {
                    null
                }
            }).awaitAll().filterNotNull().forEach {
                // A repeated person id keeps the later person's summary.
                counts[it.first] = it.second
            }
        }

        return counts
    }

    private suspend fun fetchPersonEvents(person: Person): Pair<EventKey, EventSummary> {
        return EventKey.Person(person.id) to mapToSummary(torreNixService.personHourlySecurityEvents(person.id))
    }

    private suspend fun fetchLocationEvents(): Pair<EventKey, EventSummary> {
        return EventKey.Location to mapToSummary(torreNixService.deviceOwnerLocationHourlySecurityEvents())
    }

    /**
     * For example, [[1,2],[3]] gives 6, and empty lists give 0.
     */
    private fun List<List<Int>>.sumNested() = sumOf { it.sum() }

    private fun mapToSummary(eventResponse: EventResponse): EventSummary {
        return EventSummary(
            criticalCount = eventResponse.critical.sumNested(),
            warningCount = eventResponse.warning.sumNested(),
            alertsCount = eventResponse.alertsA.sumNested() +
                    eventResponse.alertsB.sumNested() +
                    eventResponse.alertsC.sumNested() +
                    eventResponse.alertsD.sumNested(),
            informationalCount = eventResponse.infoA.sumNested() +
                    eventResponse.infoB.sumNested()
        )
    }
}
