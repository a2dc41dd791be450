package app.filtermapping

import app.choice.BelleTraSummaryPresentationModel
import app.choice.SecurityEventGroup
import app.mapping4.PresentationMapper
import app.visibility.BelleTraSummaryDomainModel
import app.visibility.SecurityEvent

/**
 * The Guard events list's summary: the histogram as the graph card maps it, the total, and one
 * collapsed group per website or IP address with its count; a group's events are read when it is
 * opened (BelleTraViewModel.fetchEventsDetails).
 */
class BelleTraHistogramWithSummaryMapper(
    private val histogramSummaryMapper: BelleTraHistogramSummaryToPresentationMapper
) : PresentationMapper<BelleTraSummaryDomainModel, BelleTraSummaryPresentationModel>() {

    override fun map(input: BelleTraSummaryDomainModel) = BelleTraSummaryPresentationModel(
        histogramSummary = histogramSummaryMapper.toPresentation(input.histogramSummary),
        totalEventsCount = input.totalEventsCount,
        summaryEvents = input.summaryEvents.map {
            when (it) {
                is SecurityEvent.TopLevelDomain -> SecurityEventGroup.TopLevelDomain(url = it.value, count = it.count, events = emptyList())
                is SecurityEvent.RemoteConnection -> SecurityEventGroup.IpAddressConnection(ipAddress = it.value, count = it.count, events = emptyList())
            }
        }
    )
}
