/*
 * Builds a flat timeline list with one header, which sums up the range, outage count and total
 * outage time, followed by one event per outage interval in input order.
 */
package app.usage.presentation

import app.sollerel.domain.SolleRelEventsDomainModel
import outage.presentation.SolleRelTimelineItem
import app.mapping4.PresentationMapper

class EventsListMapper(
    private val eventRangeDomainToPresentationMapper: EventRangeToPresentationMapper,
    private val durationDomainToEventPresentationMapper: DurationToEventMapper
) : PresentationMapper<SolleRelEventsDomainModel, List<SolleRelTimelineItem>>() {

    override fun map(input: SolleRelEventsDomainModel): List<SolleRelTimelineItem> {
        val header = SolleRelTimelineItem.Header(
            range = eventRangeDomainToPresentationMapper.toPresentation(input.range),
            outageCount = input.outageCount,
            totalOutageInMilliseconds = input.totalOutageInMilliseconds
        )
        val outages = input.outageIntervals.map { outage -> durationDomainToEventPresentationMapper.toPresentation(outage) }
        // The header always comes first, so the list is never empty; with no intervals it holds
        // only the header.
        return listOf(header) + outages
    }
}
