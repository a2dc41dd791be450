/*
 * Converts an API outage span to the data model. A span with no end time is treated as still
 * running and is closed at the current clock time.
 */
package app.outage

import o01.SolleRelDurationApiModel
import mapper.DomainMapper
import time.CurrentTimeProvider
import network.outage2.SolleRelDurationDataModel

internal class SolleRelDurationApiToDataMapper(
    private val currentTimeProvider: CurrentTimeProvider
) : DomainMapper<SolleRelDurationApiModel, SolleRelDurationDataModel>() {
    override fun map(input: SolleRelDurationApiModel): SolleRelDurationDataModel {
        return SolleRelDurationDataModel(
            startTime = input.startTime,
            endTime = input.endTime ?: currentTimeProvider.now()
        )
    }
}
