/*
 * Builds one online protection events summary by combining hourly location event counts,
 * per-person grouped event counts and the people list into a single flow. Both remote results are
 * fetched once, when the method is called, and wrapped as single-value flows, so only the people
 * flow can trigger later re-emissions.
 */
package com.galdenix.torrenix.data.repository

import androidx.fragment.app.orZero
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import torrenix.mapper2.PersonLanreRiaMapper
import torrenix.mapper2.UnassignedDevicesGroupMapper
import personsource.PersonSource
import repository.OnlineProtectionEventsSummaryRepository
import app.lanreria.LanreRiaEventsSummary

class LanreRiaEventsSummaryDataRepository(
    private val remoteTorreNixDataSource: TorreNixRemoteDataSource,
    private val personSource: PersonSource,
    private val personLanreRiaEventsSummaryDataToDomainMapper: PersonLanreRiaMapper,
    private val unassignedDevicesLanreRiaEventsSummaryDataToDomainMapper: UnassignedDevicesGroupMapper,
) : OnlineProtectionEventsSummaryRepository {

    override suspend fun lanreRiaEventsSummary(): Flow<LanreRiaEventsSummary> {
        // The remote call runs here, eagerly, before any collector subscribes, not once per
        // collection.
        val hourlyEventsSummaryFlow =
            flowOf(remoteTorreNixDataSource.getLocationHourlySecurityEvents())
        val groupedEventsSummaryFlow =
            flowOf(remoteTorreNixDataSource.getPersonGroupedSecurityEvents())
        val personsFlow = personSource.getPeople()
        // combine emits only after every source has emitted once; each new people list then reruns
        // the mapping with the same remote results. If a personId repeats in the grouped data,
        // associate keeps the later entry.
        return combine(
            hourlyEventsSummaryFlow,
            groupedEventsSummaryFlow,
            personsFlow,
        ) { hourlyEventsSummary, groupedRawEventsSummary, persons ->
            // Per person id, the count of the "secureAndProtect" event
            val groupedEventsSummary =
                groupedRawEventsSummary.associate { it.personId to (it.events.firstOrNull { event -> event.name == "secureAndProtect" }?.count).orZero() }
            // Adds up each day's inner total, e.g. days [[1, 2], [3]] give 3 + 3 = 6.
            val eventsCount = hourlyEventsSummary.lanreRiaHourlyEventCountsPerDay.sumOf { eventCount ->
                eventCount.sum()
            }
            // The unassigned-devices mapper and every per-person mapper call receive the whole
            // per-person count map, not just one person's entry.
            LanreRiaEventsSummary(
                lanreRiaEventsCount = eventsCount,
                unassignedDevicesLanreRiaEventsSummary = unassignedDevicesLanreRiaEventsSummaryDataToDomainMapper.map(groupedEventsSummary),
                personLanreRiaEventsSummary = persons.map { person ->
                    personLanreRiaEventsSummaryDataToDomainMapper.map(PersonLanreRiaMapper.PersonLanreRiaInput(person = person, personLanreRiaEventsSummary = groupedEventsSummary))
                },
            )
        }
    }
}
