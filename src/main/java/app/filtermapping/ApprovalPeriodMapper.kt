package app.filtermapping

import androidx.fragment.app.isIpV6Address
import app.meldevex.HostEvent
import mapper.DomainMapper
import app.schedule2.DeviceAccessApproval
import app.schedule2.IpAddress
import com.galdenix.torrenix.presentation.guardevents.model.ApprovalPeriodPresentationModel

class ApprovalPeriodMapper(
    private val approvalPeriodPresentationToDomainMapper: ApprovalPeriodToRangeMapper
) :DomainMapper< ApprovalPeriodMapper.ApprovalPeriodMapperInput, DeviceAccessApproval>()
{
    override fun map(input: ApprovalPeriodMapperInput): DeviceAccessApproval
    {
        // When isApprovedAllDevices is true, the result carries only the device MAC and period
        // with no IP. Otherwise the connection's IP is wrapped according to its version.
        return if(input.isApprovedAllDevices)
        {
            DeviceAccessApproval.ApproveSourceIpAddress(
                deviceMac = input.remoteConnection.deviceMacAddress,
                approvalPeriod = approvalPeriodPresentationToDomainMapper.toDomain(input.approvalPeriod)
            )
        }
        else
        {
            val ipAddress = input.remoteConnection.ipAddress
            // Any string for which isIpV6Address returns false becomes V4, since no separate IPv4
            // check is made here.
            val realIp =
                if(ipAddress.isIpV6Address())
                {
                    IpAddress.V6(ipAddress)
                }
                else
                {
                    IpAddress.V4(ipAddress)
                }
            DeviceAccessApproval.ApproveDeviceAccess(
                deviceMac = input.remoteConnection.deviceMacAddress,
                ipAddress = realIp,
                approvalPeriod = approvalPeriodPresentationToDomainMapper.toDomain(input.approvalPeriod)
            )
        }
    }

    data class ApprovalPeriodMapperInput(
        val remoteConnection: HostEvent.RemoteConnection,
        val approvalPeriod: ApprovalPeriodPresentationModel,
        val isApprovedAllDevices: Boolean
    )
    {
        /**
         * Overrides the data-class default so the printed name is MapperInput rather than the
         * class name.
         */
        override fun toString() =
            "MapperInput(remoteConnection=$remoteConnection, approvalPeriod=$approvalPeriod, isApprovedAllDevices=$isApprovedAllDevices)"
    }
}
