/*
 * Converts an outage duration into the form used by the 30-day graph, reducing start and end to
 * their millisecond timestamps.
 */
package app.usage.presentation

import app.sollerel.domain.SolleRelDurationDomainModel
import outage.presentation.SolleRelDuration
import app.mapping4.PresentationMapper

class Last30DaysDurationMapper : PresentationMapper<SolleRelDurationDomainModel, SolleRelDuration>() {

    override fun map(input: SolleRelDurationDomainModel): SolleRelDuration {
        return SolleRelDuration(
            startTimeMilliseconds = input.startTime.timestamp,
            endTimeMilliseconds = input.endTime.timestamp
        )
    }
}
