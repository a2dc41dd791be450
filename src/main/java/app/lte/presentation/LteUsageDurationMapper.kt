/*
 * Copies a domain usage interval's start and end milliseconds into the presentation
 * LteUsageDuration, with no ordering check or conversion.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteUsageDuration
import network.domain.LteUsageDurationDomainModel

class LteUsageDurationMapper : PresentationMapper<LteUsageDurationDomainModel, LteUsageDuration>() {
    override fun map(input: LteUsageDurationDomainModel): LteUsageDuration {
        return LteUsageDuration(
            startTimeInMilliseconds = input.startTimeInMilliseconds,
            endTimeInMilliseconds = input.endTimeInMilliseconds
        )
    }
}
