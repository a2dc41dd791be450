package app.remote.api

import app.node.domain.NodeConnectedDevicesDomainModel
import kotlinx.coroutines.flow.Flow

interface NodeConnectedDevicesRepository {
    /**
     * Suspend-style call: yields a flow of connected devices for the given node id.
     */
    suspend fun getNodeConnectedDevices(str: String): Flow<NodeConnectedDevicesDomainModel>
}
