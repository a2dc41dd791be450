/*
 * Holds a remote access protection service and three mappers as read-only constructor properties,
 * so they can be passed around as one object; it performs no logic itself.
 */
package torrenix.remoteaccess

import com.galdenix.torrenix.data.remote.RemoteAccessProtectionService
import torrenix.mapping2.ApprovalRequestMapper
import torrenix.mapping2.TorreNixQueryMapper
import torrenix.mapping2.HostAddressApprovalRequestMapper

class RemoteAccessApiDependencies(
    val remoteAccessProtectionService: RemoteAccessProtectionService,
    val requestDataToApiMapper: HostAddressApprovalRequestMapper,
    val approveAllHostAddressConnectionRequestToApiMapper: ApprovalRequestMapper,
    val removeApprovedRemoteConnectionRequestToApiMapper: TorreNixQueryMapper
)
