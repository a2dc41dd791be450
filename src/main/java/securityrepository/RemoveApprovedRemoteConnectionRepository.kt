package securityrepository

import app.schedule2.IpToMacConnection

/**
 * Removes a device's approved remote connection: one IP address, or all of them (for
 * RemoveApprovedRemoteConnectionUseCaseImpl).
 */
interface RemoveApprovedRemoteConnectionRepository {
    suspend fun removeApprovedRemoteConnection(connection: IpToMacConnection)
}
