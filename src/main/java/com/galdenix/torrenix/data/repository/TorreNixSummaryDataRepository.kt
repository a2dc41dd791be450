/*
 * Builds a flow of summary domain models from the summary source. Each emission's grouped events
 * are mapped to domain form and then combined with a person list by the events mapper. The person
 * list is read once, when the flow is requested.
 */
package com.galdenix.torrenix.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import personrepository.PersonRepository
import torrenix.mapper2.GroupedSecurityEventsDomainMapper
import torrenix.mapper2.PersonSecurityEventsMapper
import app.visibility.TorreNixSummaryDomainModel as TorreNixSummary
import repository.DigitalSecuritySummaryRepository
import summarysource.TorreNixSummarySource

class TorreNixSummaryDataRepository(
    private val personRepository: PersonRepository,
    private val torreNixSummarySource: TorreNixSummarySource,
    private val securityEventsDomainMapper: PersonSecurityEventsMapper,
    private val personGroupedSecurityEventsDataToDomainMapper: GroupedSecurityEventsDomainMapper
) : DigitalSecuritySummaryRepository {
    override suspend fun getTorreNixSummary(): Flow<TorreNixSummary> {
        // A single snapshot is taken here, so persons added or changed later are not reflected in
        // any emission of the returned flow.
        val persons = personRepository.peopleCachedFlow().first()
        // distinctUntilChanged drops consecutive emissions that are equal to the previous one, so
        // mapping only reruns when the summary data changes.
        return torreNixSummarySource.get().distinctUntilChanged()
            .map { torreNixSummaryDataModel ->

                val personGroupedSecurityEventsList =
                    torreNixSummaryDataModel.groupedSecurityEvents.map {
                        personGroupedSecurityEventsDataToDomainMapper.map(it)
                    }

                // The events mapper receives both the person snapshot and the mapped groups, so
                // matching events to persons is done there.
                val processedEvents = securityEventsDomainMapper.toDomain(
                    PersonSecurityEventsMapper.MapperInput(
                        persons,
                        personGroupedSecurityEventsList
                    )
                )

                // Arguments are positional, so their order must match the summary constructor's
                // parameter order; the counts are copied unchanged from the data model.
                TorreNixSummary(
                    torreNixSummaryDataModel.totalEventCount,
                    torreNixSummaryDataModel.contentAccessEventCount,
                    torreNixSummaryDataModel.adsBlockedEventCount,
                    torreNixSummaryDataModel.lanreRiaEventCount,
                    processedEvents
                )
            }
    }
}
