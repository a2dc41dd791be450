/*
 * Builds a security-events summary by mapping the domain request to a data query and combining
 * three lookups with zip3: the remote event stats, the current location and the MiroNex setting.
 * The last zip3 block feeds all three, plus the event types from the original request, into the
 * histogram mapper to produce the domain summary.
 */
package com.galdenix.torrenix.data.repository

import com.galdenix.common.domain.base.extension.zip3
import com.galdenix.torrenix.data.datasource.remote.BelleTraDataSource
import com.galdenix.torrenix.domain.repository.SecurityEventsRepository
import app.visibility.BelleTraHistogramSummaryDomainModel as BelleTraHistogramSummary
import app.visibility.BelleTraSummaryDomainModel as BelleTraSummary
import app.visibility.BelleTraSummaryRequestDomainModel as BelleTraSummaryRequest
import torrenix.mapper2.BelleTraDataToHistogramMapper
import torrenix.mapper2.TorreNixQueryMapper
import torrenix.mapper2.HistogramGraphToDomainMapper
import app.domain.repository.CoroutineDispatchers
import locationsource.CurrentLocationSource
import torrenix.TorreNixConfigurationAccessor
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SecurityEventsDataRepository(
    private val belleTraDataSource: BelleTraDataSource,
    private val currentLocationSource: CurrentLocationSource,
    private val torreNixConfigurationAccessor: TorreNixConfigurationAccessor,
    private val eventRequestDomainToDataMapper: TorreNixQueryMapper,
    private val eventsSummaryToDomainMapper: BelleTraDataToHistogramMapper,
    private val coroutineContextProvider: CoroutineDispatchers
) : SecurityEventsRepository {
    /**
     * The data query is sent with its event types cleared, while request.eventsType goes to the
     * mapper as filterEventTypes, so the type filter is applied during mapping, not by the remote
     * source.
     */
    override suspend fun belleTraSummary(request: BelleTraSummaryRequest): BelleTraSummary =
        eventRequestDomainToDataMapper.map(request).let { requestData ->
            coroutineContextProvider.zip3(
                {
                    // The full stats are requested without filtering by event type
                    belleTraDataSource.securityEvents(
                        requestData.copy(eventTypes = emptyList())
                    )
                },
                {
                    // Suspends until the location source emits a non-null location and uses only
                    // the first one; if none ever arrives, the summary call never returns.
                    currentLocationSource.get().filterNotNull().first()
                },
                {
                    // Whether the MiroNex protection is enabled is passed to the mapper
                    // beside the stats and the flex location flag.
                    torreNixConfigurationAccessor.isMiroNexEnabled()
                },
                { fullEventsStats, currentLocation, isCyberBlockingSystemCheckEnabled ->
                    eventsSummaryToDomainMapper.map(
                        HistogramGraphToDomainMapper.HistogramMapperInput(
                            fullEventsStats = fullEventsStats,
                            filterEventTypes = request.eventsType,
                            isFlexLocation = currentLocation.isFlexLocation,
                            isMiroNexEnabled = isCyberBlockingSystemCheckEnabled
                        )
                    )
                }
            )
        }

    /**
     * Computes the whole summary and keeps only its histogram part, so it makes the same remote,
     * location and configuration calls as belleTraSummary.
     */
    override suspend fun histogramEvents(request: BelleTraSummaryRequest): BelleTraHistogramSummary =
        belleTraSummary(request).histogramSummary
}
