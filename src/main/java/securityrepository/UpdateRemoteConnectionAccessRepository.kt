package securityrepository

import app.schedule2.DeviceAccessApproval

/**
 * Approves a device's remote connections on the cloud: one IP address, or all of them, until the approval ends
 * (for `UpdateRemoteConnectionAccessUseCaseImpl`).
 */
interface UpdateRemoteConnectionAccessRepository {
    suspend fun updateRemoteConnectionAccess(request: DeviceAccessApproval)
}
