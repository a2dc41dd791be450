/*
 * Converts an API priority into a data-layer priority status: the enabled flag is copied and the
 * optional expiry, read as a UTC date-time, becomes epoch milliseconds, or stays null when absent.
 */
package network.priority.mapping

import kotlinx.datetime.toInstant
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityApiModel
import kotlinx.datetime.TimeZone
import mapper.ApiToDataMapper
import app.motion.streaming.PriorityDataModel as PriorityStatus

class PriorityApiToDataMapper : ApiToDataMapper<PriorityApiModel, PriorityStatus>() {

    override fun convert(input: PriorityApiModel): PriorityStatus =
        PriorityStatus(
            isEnabled = input.isEnabled,
            expiresAt = input.expiresAt?.toInstant(TimeZone.UTC)?.toEpochMilliseconds()
        )

}
