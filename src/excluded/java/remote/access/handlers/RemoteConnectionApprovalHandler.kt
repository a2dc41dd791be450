/*
 * Turns a device-access approval event into a remote call. The event goes through a domain-to-data
 * mapper held here, then through an API mapper taken from the shared dependencies, and the result
 * goes to the protection service. Events of any other subtype match neither check and make no
 * call.
 */
package remote.access.handlers

import app.schedule2.DeviceAccessApproval
import contract.RemoteConnectionApprovalContract
import torrenix.mapper2.ApprovalAllDomainToDataMapper
import torrenix.mapper2.IpApprovalDomainToDataMapper
import torrenix.remoteaccess.RemoteAccessApiDependencies

class RemoteConnectionApprovalHandler(
    private val remoteConnectionAccessRemoteDataSource: RemoteAccessApiDependencies,
    private val approveDeviceAccessRequestDomainToDataMapper: IpApprovalDomainToDataMapper,
    private val approveAllHostAddressRequestDomainToDataMapper: ApprovalAllDomainToDataMapper
) : RemoteConnectionApprovalContract {

    override suspend fun handle(event: DeviceAccessApproval) {
        if (event is DeviceAccessApproval.ApproveDeviceAccess) {
            approveDeviceAccessRequestDomainToDataMapper.map(event).let { eventPayload ->
                remoteConnectionAccessRemoteDataSource.remoteAccessProtectionService.approveDeviceAccess(
                    remoteConnectionAccessRemoteDataSource.requestDataToApiMapper.map(eventPayload)
                )
            }
        }
        // This is a separate check rather than an else branch. The approve-all path has its own
        // pair of mappers and its own service method.
        if (event is DeviceAccessApproval.ApproveSourceIpAddress) {
            approveAllHostAddressRequestDomainToDataMapper.map(event).let {
                remoteConnectionAccessRemoteDataSource.remoteAccessProtectionService.approveAllHostAddressConnection(
                    remoteConnectionAccessRemoteDataSource.approveAllHostAddressConnectionRequestToApiMapper.map(it)
                )
            }
        }
    }
}
