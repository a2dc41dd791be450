/*
 * Builds the request that approves all host-address connections of one device: the MAC is copied,
 * and the approval period is turned into an optional expiry date.
 */
package torrenix.mapping2

import app.security.model2.ApproveAllHostAddressConnectionRequestDataModel
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import belleTra.ApproveAllHostAddressConnectionRequest
import util.reflect.DataMapper

class ApprovalRequestMapper(
    private val approvalPeriodDataModelToTimeToLiveMapper: ApprovalPeriodDataModelToTimeToLiveMapper,
    private val longToLocalDateTimeMapper: LongToLocalDateTimeMapper
) : DataMapper<ApproveAllHostAddressConnectionRequestDataModel, ApproveAllHostAddressConnectionRequest>() {

    override fun mapToData(input: ApproveAllHostAddressConnectionRequestDataModel): ApproveAllHostAddressConnectionRequest {
        val deviceMac = input.deviceMac
        // A ThirtyDays period gives its start plus 30 days in milliseconds, and an EndOfDay period
        // gives its own end time; expiresAt is null only when this returns null.
        val timeToLive = approvalPeriodDataModelToTimeToLiveMapper.toTimeToLive(input.approvalPeriod)
        return ApproveAllHostAddressConnectionRequest(
            deviceMac = deviceMac,
            expiresAt = timeToLive?.let { longToLocalDateTimeMapper.toLocalDateTime(it) }
        )
    }
}
