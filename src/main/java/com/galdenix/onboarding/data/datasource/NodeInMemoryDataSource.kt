/*
 * Keeps the nodes detected over Bluetooth in a map keyed by node id and moves each one through
 * processing states. Beacon scans enter through addDetectedNode, which parses the beacon data into
 * a node id and a pairing configuration. The update methods then replace whole entries with copies
 * that carry a new status, signal strength or security information. updateNodeState refuses some
 * transitions, while markNodeIdle and markNodeProcessing always write.
 */
package com.galdenix.onboarding.data.datasource

import com.galdenix.common.AtomicMutableMap
import com.galdenix.onboarding.data.mapper.NodeBeaconDataParser
import datasource.NodeDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.tracing.Logger2 as Logger
import node.mapping.BluetoothNodeModels
import app.onboarding.model.BluetoothSecurityDataModel
import app.onboarding.model.DetectedNodeDataModel
import app.onboarding.model.NodeBluetoothDataModel
import app.onboarding.model.NodeProcessingStatus
import app.onboarding.model.PairingConfiguration

internal class NodeInMemoryDataSource(
    private val nodeBeaconDataParser: NodeBeaconDataParser,
    private val nodeBluetoothToDetectedNodeDataMapper: BluetoothNodeModels,
    private val logger: Logger
) : NodeDataSource {

    /**
     * Each change stores a replacement copy under the same id rather than editing the stored
     * entry.
     */
    private val nodes = AtomicMutableMap<String, DetectedNodeDataModel>()

    override fun findNode(nodeId: String): DetectedNodeDataModel? = nodes[nodeId]

    override fun getNodesByState(state: NodeProcessingStatus): List<DetectedNodeDataModel> =
        nodes.values.filter { state == it.status }

    /**
     * Only CompletedStatus, IdleStatus and ProcessingFailed are handled here; any other state,
     * such as ProcessingStatus, leaves the map unchanged, and markNodeProcessing covers that case.
     */
    override fun updateNodeState(node: DetectedNodeDataModel, state: NodeProcessingStatus) {
        // Completion is written only when the stored node is Processing or not stored yet; an Idle
        // node, for example, stays Idle and the call just logs and returns.
        if (state == NodeProcessingStatus.CompletedStatus) {
            val startClaimNodeStatus = findNode(node.nodeId)?.status
            when {
                // This branch is empty on purpose: a Processing node falls through to the write
                // below, and so does an absent node whose status is null.
                startClaimNodeStatus == NodeProcessingStatus.ProcessingStatus -> {
                }
                startClaimNodeStatus == NodeProcessingStatus.CompletedStatus -> {
                    logger.debug("Start node claiming - node ${node.nodeId} is already processing")
                    return
                }

                startClaimNodeStatus == NodeProcessingStatus.IdleStatus -> {
                    logger.debug("Start node claiming - node ${node.nodeId} is already claimed")
                    return
                }

                startClaimNodeStatus is NodeProcessingStatus.ProcessingFailed -> {
                    logger.debug("Start node claiming - node ${node.nodeId} is already failed")
                    return
                }
            }
            // The stored entry is used before the argument so that fields learned from scans
            // survive; the argument is used only for an unknown id.
            nodes[node.nodeId] = (findNode(node.nodeId) ?: node)
                .copy(status = NodeProcessingStatus.CompletedStatus)
        } else if (state == NodeProcessingStatus.IdleStatus) {
            nodes[node.nodeId] = (findNode(node.nodeId) ?: node)
                .copy(status = NodeProcessingStatus.IdleStatus)
        } else if (state is NodeProcessingStatus.ProcessingFailed) {
            val failureCause = state.nodeClaimingException
            val startClaimNodeStatus = findNode(node.nodeId)?.status
            // A failure may replace Processing or Completed, or create an absent node, but an Idle
            // or already failed node keeps its status, so the first recorded failure wins.
            when {
                startClaimNodeStatus == NodeProcessingStatus.ProcessingStatus -> {
                }
                startClaimNodeStatus == NodeProcessingStatus.CompletedStatus -> {
                }
                startClaimNodeStatus == NodeProcessingStatus.IdleStatus -> {
                    logger.debug("Processing failed - node ${node.nodeId} is already claimed")
                    return
                }
                startClaimNodeStatus is NodeProcessingStatus.ProcessingFailed -> {
                    logger.debug("Processing failed - node ${node.nodeId} is already failed")
                    return
                }
            }
            nodes[node.nodeId] = (findNode(node.nodeId) ?: node)
                .copy(status = NodeProcessingStatus.ProcessingFailed(failureCause))
        }
    }

    /**
     * Idle nodes stay in the map, but their signal strength is null until a later addDetectedNode
     * sets it again.
     */
    override fun refreshIdleNodes() {
        getNodesByState(NodeProcessingStatus.IdleStatus).forEach { claimedNode ->
            nodes[claimedNode.nodeId] = claimedNode.copy(
                signalStrength = null
            )
        }
    }

    /**
     * Builds a new entry instead of copying, so the status becomes Idle and the BLE security
     * information is dropped. Device identifier, signal strength and nickname come from any stored
     * node, so an unknown id gets a null identifier and signal.
     */
    override fun markNodeIdle(nodeId: String) {
        val existingNode = nodes[nodeId]
        nodes[nodeId] = DetectedNodeDataModel(
            nodeId = nodeId,
            status = NodeProcessingStatus.IdleStatus,
            bluetoothDeviceIdentifier = existingNode?.bluetoothDeviceIdentifier,
            bleSecurityInformation = null,
            signalStrength = existingNode?.signalStrength,
            nodeNickname = existingNode?.nodeNickname ?: ""
        )
    }

    override fun clear() {
        nodes.clear()
    }

    /** Drops the pod of that id, whatever its status (JalneZoDataRepository's call). */
    fun removeNode(nodeId: String) {
        nodes.remove(nodeId)
    }

    override fun updateBleSecurityInformation(
        nodeId: String,
        bleToken: String,
        outOfBoxSsId: String?
    ) {
        // An unknown id is ignored; the security data is set on a copy, which then replaces the
        // stored entry.
        findNode(nodeId)?.copy()?.apply {
            setBleSecurityInformation(
                BluetoothSecurityDataModel(
                    bleToken,
                    outOfBoxSsId
                )
            )
            nodes[nodeId] = this
        }
    }

    override fun addDetectedNode(node: NodeBluetoothDataModel) {
        // The map key comes from the beacon data and not from the device identifier, so the same
        // node seen under a new identifier updates its existing entry.
        val pairingConfiguration = nodeBeaconDataParser.parse(node.beaconData)
        // A known node keeps its status and nickname. A Configurable beacon stores its token with
        // a null pin, a NonConfigurable one clears the security data, and any other configuration
        // keeps what was stored.
        val detectedNodeDataModel = if (nodes.containsKey(pairingConfiguration.nodeId)) {
            nodes.getValue(pairingConfiguration.nodeId).copy(
                bluetoothDeviceIdentifier = node.deviceIdentifier,
                signalStrength = node.signalStrength,
            ).apply {
                if (pairingConfiguration is PairingConfiguration.Configurable) {
                    setBleSecurityInformation(
                        BluetoothSecurityDataModel(
                            blePairingToken = pairingConfiguration.pairingToken,
                            blePairingPin = null
                        )
                    )
                } else if (pairingConfiguration is PairingConfiguration.NonConfigurable) {
                    setBleSecurityInformation(null)
                }
            }
        } else {
            // The mapper builds a new node, and only a Configurable beacon adds a token to it.
            nodeBluetoothToDetectedNodeDataMapper.map(
                BluetoothNodeModels.MapperInput(
                    node.deviceIdentifier,
                    pairingConfiguration.nodeId,
                    node.signalStrength
                )
            ).apply {
                if (pairingConfiguration is PairingConfiguration.Configurable) {
                    setBleSecurityInformation(
                        BluetoothSecurityDataModel(
                            blePairingToken = pairingConfiguration.pairingToken,
                            blePairingPin = null
                        )
                    )
                }
            }
        }
        nodes[detectedNodeDataModel.nodeId] = detectedNodeDataModel
    }

    /**
     * This path has no guard, so any stored status, including Completed or a failure, becomes
     * Processing.
     */
    override fun markNodeProcessing(node: DetectedNodeDataModel) {
        (findNode(node.nodeId) ?: node)
            .copy(status = NodeProcessingStatus.ProcessingStatus).also {
                nodes[node.nodeId] = it
            }
    }

    override fun observeNodes(): Flow<List<DetectedNodeDataModel>> = flow {
        // Takes a snapshot of the current nodes and emits it as a single list, then completes.
        // Later changes are not emitted.
        emit(nodes.values.toList())
    }

}
