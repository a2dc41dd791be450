/*
 * Converts a data-layer outage span of raw millisecond timestamps into a domain span. Both start
 * and end become LocalizedTime values in the location's current time zone.
 */
package app.outage

import mapper.DomainMapper
import app.sollerel.domain.SolleRelDurationDomainModel
import network.outage2.SolleRelDurationDataModel

internal class SolleRelDurationDataToDomainMapper(
    private val longToLocalizedTimeMapper: LongToLocalizedTimeMapper
) : DomainMapper<SolleRelDurationDataModel, SolleRelDurationDomainModel>() {
    override fun map(input: SolleRelDurationDataModel): SolleRelDurationDomainModel {
        return SolleRelDurationDomainModel(
            startTime = longToLocalizedTimeMapper.toLocalizedTime(timestamp = input.startTime),
            endTime = longToLocalizedTimeMapper.toLocalizedTime(timestamp = input.endTime)
        )
    }
}
