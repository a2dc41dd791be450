/*
 * Builds the request data model for approving all connections from a device's source address. The
 * device MAC is copied, and the approval period is converted through the injected
 * ApprovalDomainToDataMapper. No IP address is carried.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import app.schedule2.DeviceAccessApproval
import app.security.model2.ApproveAllHostAddressConnectionRequestDataModel

internal class ApprovalAllDomainToDataMapper(
    private val approvalAllDomainToDataMapper: ApprovalDomainToDataMapper,
) : DataMapper<DeviceAccessApproval.ApproveSourceIpAddress, ApproveAllHostAddressConnectionRequestDataModel>() {

    override fun mapToData(input: DeviceAccessApproval.ApproveSourceIpAddress): ApproveAllHostAddressConnectionRequestDataModel {
        return ApproveAllHostAddressConnectionRequestDataModel(
            deviceMac = input.deviceMac,
            approvalPeriod = approvalAllDomainToDataMapper.map(input.approvalPeriod),
        )
    }
}
