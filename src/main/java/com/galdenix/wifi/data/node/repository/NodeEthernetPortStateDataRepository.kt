/*
 * Applies an Ethernet port state change to a node, then refreshes the sources whose cached data
 * may reflect it. The domain request is mapped to its data form and sent through the port state
 * source. After that, the node, device, feature state and network access sources are refreshed in
 * turn.
 */
package com.galdenix.wifi.data.node.repository

import devicesource.DeviceSource
import app.node.domain.NodeEthernetPortStateRequestDomainModel
import app.speedtest2.StateProvider
import app.node.mapper2.NodeEthernetPortModeDomainToDataMapper
import networkaccess.NetworkAccessSource
import nodesource.NodeSource
import noderemote.NodeEthernetPortStateSource
import app.remote.api.NodeEthernetPortStateRepository

class NodeEthernetPortStateDataRepository(
    private val nodeSource: NodeSource,
    private val deviceSource: DeviceSource,
    private val networkAccessSource: NetworkAccessSource,
    private val featureStateSource: StateProvider,
    private val nodeEthernetPortStateSource: NodeEthernetPortStateSource,
    private val nodeEtherPortStateDomainToDataMapper: NodeEthernetPortModeDomainToDataMapper
) : NodeEthernetPortStateRepository {

    override suspend fun applyChange(request: NodeEthernetPortStateRequestDomainModel) {
        return nodeEtherPortStateDomainToDataMapper
                .mapToData(request)
                .let { requestDataModel ->
                    nodeEthernetPortStateSource.applyChange(requestDataModel)
                    // The refreshes run only after applyChange returns. If it throws, none of them
                    // run, and a failure in one refresh skips the ones after it.
                    nodeSource.refresh()
                    deviceSource.refresh()
                    featureStateSource.refreshCache()
                    networkAccessSource.refresh()
                }
    }

}
