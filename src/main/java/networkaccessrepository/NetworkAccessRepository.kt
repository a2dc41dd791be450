package networkaccessrepository

import com.galdenix.wifi.domain.core.model.CachePolicy
import devices2.ApproveDevicesRequestDomainModel
import devices2.BlockDevicesDomainModel
import devices2.DeviceAccessRequestDomainModel
import devices2.DeviceAccessResponseDomainModel
import devices2.EmployeeSettingsAccess
import devices2.NetworkId

/**
 * The location's networks and who may use them: approve or block devices, and the employee
 * login state of the secondary network.
 */
interface NetworkAccessRepository {

    suspend fun getEmployeeLoginState(): EmployeeSettingsAccess

    suspend fun getNetworkAccessDetails(networkId: NetworkId, policy: CachePolicy): DeviceAccessRequestDomainModel

    suspend fun getAllNetworkAccessDetails(policy: CachePolicy): List<DeviceAccessRequestDomainModel>

    suspend fun approveDevices(request: ApproveDevicesRequestDomainModel): DeviceAccessResponseDomainModel

    suspend fun blockDevices(request: BlockDevicesDomainModel): DeviceAccessResponseDomainModel
}
