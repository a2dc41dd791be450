/*
 * Reports whether the node list fetched from the remote source contains any node flagged as a
 * residential gateway.
 */
package com.galdenix.wifi.data.node.repository

import noderepository.GateWaySetupRepository
import nodesource.NodeRemoteSource

class GateWaySetupDataRepository(
    private val nodeRemoteSource: NodeRemoteSource
) : GateWaySetupRepository {

    override suspend fun isResidentialGatewayPendingOnline(): Boolean {
        val nodes = nodeRemoteSource.getNodes()
        return nodes.any { it.isResidentialGateway }
    }
}
