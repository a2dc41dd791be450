/*
 * Produces the security summary in one of two ways, chosen by whether a refresh is required. If
 * not, it reads the first combined value of the observed people and the per-person event counts
 * and adds up the totals itself. If a refresh is required, it fetches people, overall event stats
 * and per-person grouped events through zip3 on the dispatcher provider. It then passes them to
 * two mappers: the first builds per-owner summaries, optionally with an Anyone owner, and the
 * second merges those with the stats. SummaryResults only carries the three fetched values from
 * zip3 to the mappers.
 */
package com.galdenix.wifi.data.torrenix.repository

import com.galdenix.common.domain.base.extension.zip3
import cloudconfig.CloudConfigurationAccessor
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import torrenix.DeleteSecurityEventsRepository
import torrenix.TorreNixSummaryRepository
import torrenix.SecurityEventsSummaryRepository
import eventowner.PersonGroupedSecurityEvents
import eventsource.DigitalSecurityEventSource
import feature.CloudFeature
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import mapper.DeviceOwnerSecurityEventSummaryDataToDomainMapper
import mapper.ResultsToTorreNixSummaryDomainMapper
import mapper.SecurityEventOwnerDomainToPresentationMapper
import people.Person
import peoplesource.PeopleDataSource
import personrepository.PersonRepository
import securityevents.DigitalSecurityEventsSummaryRequest
import securityevents.PlacementMacFilter
import securityevents.SecurityEventsPeriod
import securityevents.SecurityEventsStats
import summary.DigitalSecuritySummary
import summary.DigitalSecuritySummaryRequest

class TorreNixSummaryDataRepository(
    private val torreNixEventSource: DigitalSecurityEventSource,
    private val personSource: PeopleDataSource,
    private val torreNixRepository: DeleteSecurityEventsRepository,
    private val securityEventsRepository: SecurityEventsSummaryRepository,
    private val personRepository: PersonRepository,
    private val personGroupedSecurityEventsToDeviceOwnerSecurityEventSummaryDomainMapper: SecurityEventOwnerDomainToPresentationMapper,
    private val resultsToTorreNixSummaryDomainMapper: ResultsToTorreNixSummaryDomainMapper,
    private val deviceOwnerSecurityEventSummaryDataToDomainMapper: DeviceOwnerSecurityEventSummaryDataToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val coroutineContextProvider: CoroutineContextProvider,
) : TorreNixSummaryRepository {

    override suspend fun getTorreNixSummary(
        request: DigitalSecuritySummaryRequest
    ): DigitalSecuritySummary {
        // Build the summary from the local caches unless a refresh is required
        return if (!torreNixRepository.isRefreshRequired()) {
            // combine emits only once both sources have emitted, and first() takes that single
            // value, so this branch suspends until both caches have data.
            combine(
                personSource.observe(),
                torreNixEventSource.observe()
            ) { people, personGroupedStats ->
                val totalThreats = personGroupedStats.values.sumOf {
                    it.ad + it.otherThreats + it.vi + it.osPatch
                }
                // Each breakdown figure reuses a single counter: web filter blocks come from vi,
                // ips from ad and virus detections from osPatch, so otherThreats counts only
                // toward the total.
                val webFilterBlock = personGroupedStats.values.sumOf {
                    it.vi
                }
                val ips = personGroupedStats.values.sumOf {
                    it.ad
                }
                val virusDetected = personGroupedStats.values.sumOf {
                    it.osPatch
                }
                DigitalSecuritySummary(
                    isLoading = false,
                    threatsBlocked = totalThreats,
                    webFilterBlock = webFilterBlock,
                    ips = ips,
                    virusDetected = virusDetected,
                    deviceOwnersSecurityEventsSummary = personGroupedStats.entries.map {
                        // Each map entry is mapped together with the whole people list, so the
                        // mapper can match the entry to its person; the iteration order of the map
                        // decides the order of owners.
                        deviceOwnerSecurityEventSummaryDataToDomainMapper.map(
                            DeviceOwnerSecurityEventSummaryDataToDomainMapper.Input(
                                mappedData = it,
                                people = people
                            )
                        )
                    }
                )
            }.first()
        } else {
            // The refresh path requests the default-period stats over all clients and all
            // placements, with no date or action filter and no pagination. It also fetches people
            // and the per-person grouped events, and the transform packs all three into
            // SummaryResults.
            val results = coroutineContextProvider.zip3(
                first = {
                    personRepository.getPeople()
                },
                second = {
                    securityEventsRepository.getSecurityEventsSummary(
                        DigitalSecurityEventsSummaryRequest(
                            period = SecurityEventsPeriod.Default,
                            requestedClientMacs = emptyList(),
                            dateFilter = emptyList(),
                            actionFilter = emptyList(),
                            placementMacFilter = PlacementMacFilter.All,
                            showAllEventsWithPagination = false
                        )
                    )
                },
                third = {
                    torreNixRepository.getPersonGroupedSecurityEvents()
                },
                transform = { people, stats, summary ->
                    SummaryResults(
                        people = people,
                        securityEventsStats = stats,
                        personGroupedSecurityEvents = summary
                    )
                }
            )
            // The Anyone flag is read only on this path, on each call that needs a refresh; the
            // cached branch never consults it.
            val deviceOwnersSecurityEventsSummary =
                personGroupedSecurityEventsToDeviceOwnerSecurityEventSummaryDomainMapper.map(
                    SecurityEventOwnerDomainToPresentationMapper.Input(
                        people = results.people,
                        personGroupedSecurityEvents = results.personGroupedSecurityEvents,
                        shouldIncludeAnyone = cloudConfigurationAccessor.getBoolean(
                            CloudFeature.ANYONE_OWNER
                        )
                    )
                )
            // newEventsDetected is passed as true on every refresh, while the cached branch builds
            // its summary without passing that value.
            resultsToTorreNixSummaryDomainMapper.map(
                ResultsToTorreNixSummaryDomainMapper.Input(
                    securityEventsStats = results.securityEventsStats.stats,
                    deviceOwnersSecurityEventsSummary = deviceOwnersSecurityEventsSummary,
                    newEventsDetected = true
                )
            )
        }
    }

    /**
     * A holder for the three zip3 results with no behaviour of its own; here it is built only in
     * the zip3 transform.
     */
    class SummaryResults(
        val people: List<Person>,
        val securityEventsStats: SecurityEventsStats,
        val personGroupedSecurityEvents: List<PersonGroupedSecurityEvents>
    )
}
