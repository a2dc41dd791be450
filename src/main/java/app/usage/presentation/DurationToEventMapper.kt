/*
 * Wraps one outage duration as a timeline event and copies start and end as they are, without
 * reducing them to timestamps as Last30DaysDurationMapper does.
 */
package app.usage.presentation

import app.sollerel.domain.SolleRelDurationDomainModel
import outage.presentation.SolleRelTimelineItem
import app.mapping4.PresentationMapper

class DurationToEventMapper : PresentationMapper<SolleRelDurationDomainModel, SolleRelTimelineItem.Event>() {

    override fun map(input: SolleRelDurationDomainModel): SolleRelTimelineItem.Event {
        return SolleRelTimelineItem.Event(
            startTime = input.startTime,
            endTime = input.endTime
        )
    }
}
