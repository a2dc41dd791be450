/*
 * Builds the API request for approving one device's remote-access connection. The MAC is copied as
 * is, the IP address variant supplies both the address string and its IPV4 or IPV6 type, and the
 * approval period is turned into an optional expiry date through
 * ApprovalPeriodDataModelToTimeToLiveMapper and then LongToLocalDateTimeMapper.
 */
package torrenix.mapping2

import app.security.model2.ApproveRemoteAccessConnectionRequestDataModel
import app.security.model2.IpAddressDataModel
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import com.galdenix.torrenix.data.remote.model.HostAddressApprovalRequestApiModel
import com.galdenix.torrenix.data.remote.model.HostAddressTypeRequestApiModel
import util.reflect.DataMapper

class HostAddressApprovalRequestMapper(
    private val approvalPeriodDataModelToTimeToLiveMapper: ApprovalPeriodDataModelToTimeToLiveMapper,
    private val longToLocalDateTimeMapper: LongToLocalDateTimeMapper
) : DataMapper<ApproveRemoteAccessConnectionRequestDataModel, HostAddressApprovalRequestApiModel>() {

    override fun mapToData(input: ApproveRemoteAccessConnectionRequestDataModel): HostAddressApprovalRequestApiModel {
        val deviceMac = input.deviceMac
        // This when is an expression, so it must cover every IpAddressDataModel variant; the type
        // mapping below has to stay in step with it.
        val ipAddress = input.ipAddress.let {
            when (it) {
                is IpAddressDataModel.Ipv4 -> it.address
                is IpAddressDataModel.Ipv6 -> it.address
            }
        }
        val ipAddressType = input.ipAddress.let {
            when (it) {
                is IpAddressDataModel.Ipv4 -> HostAddressTypeRequestApiModel.IPV4
                is IpAddressDataModel.Ipv6 -> HostAddressTypeRequestApiModel.IPV6
            }
        }
        // A ThirtyDays period gives its current time plus 30 days in milliseconds (a start of 0
        // gives 2592000000), and an EndOfDay period gives its own end time; a null result leaves
        // expiresAt null without calling the date mapper.
        val timeToLive = approvalPeriodDataModelToTimeToLiveMapper.toTimeToLive(input.approvalPeriod)
        return HostAddressApprovalRequestApiModel(
            macAddress = deviceMac,
            hostAddress = ipAddress,
            type = ipAddressType,
            expiresAt = timeToLive?.let { longToLocalDateTimeMapper.toLocalDateTime(it) }
        )
    }
}
