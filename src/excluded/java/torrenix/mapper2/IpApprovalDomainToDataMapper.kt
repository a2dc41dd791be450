/*
 * Converts a device-access approval from the domain layer into the request data model for
 * approving a remote access connection. The device MAC is copied as is, while the IP address and
 * the approval period are handed to the two injected mappers.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import app.schedule2.DeviceAccessApproval
import app.security.model2.ApproveRemoteAccessConnectionRequestDataModel

internal class IpApprovalDomainToDataMapper(
    private val ipAddressDomainToDataMapper: IpAddressDomainToDataMapper,
    private val approvalPeriodDomainToDataMapper: ApprovalDomainToDataMapper,
) : DataMapper<DeviceAccessApproval.ApproveDeviceAccess, ApproveRemoteAccessConnectionRequestDataModel>() {

    override fun mapToData(input: DeviceAccessApproval.ApproveDeviceAccess): ApproveRemoteAccessConnectionRequestDataModel {
        return ApproveRemoteAccessConnectionRequestDataModel(
            deviceMac = input.deviceMac,
            ipAddress = ipAddressDomainToDataMapper.map(input.ipAddress),
            approvalPeriod = approvalPeriodDomainToDataMapper.map(input.approvalPeriod),
        )
    }
}
