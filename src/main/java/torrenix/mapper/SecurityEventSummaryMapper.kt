/*
 * Copies a whitelist request from the API model into a summary data model, field by field inside a
 * with block.
 */
package torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressWhitelistApiModel
import app.security.model2.SecurityEventSummaryDataModel
import app.timezone.EpochMillisConverter

internal class SecurityEventSummaryMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<HostAddressWhitelistApiModel, SecurityEventSummaryDataModel>() {
    /**
     * The converter runs on both timestamps before the model is built. A timestamp it rejects with
     * an exception therefore stops the mapping, even though neither value is stored.
     */
    override fun map(input: HostAddressWhitelistApiModel): SecurityEventSummaryDataModel =
        with(input) {
            // the timestamps are converted but not kept in the data model
            localDateTimeToLongMapper.toEpochMillis(createdAtInMilliseconds)
            localDateTimeToLongMapper.toEpochMillis(updatedAtInMilliseconds)
            // Seven fields are copied unchanged: the request, location, person and requester
            // customer IDs, plus type, value and status.
            SecurityEventSummaryDataModel(
                requestId = requestId,
                locationId = locationId,
                personId = personId,
                requesterCustomerId = requesterCustomerId,
                type = type,
                value = value,
                status = status
            )
        }
}
