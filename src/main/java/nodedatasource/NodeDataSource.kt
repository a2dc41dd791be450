/*
 * Every member suspends, so each must be called from a coroutine. Several take request models
 * built by the nodemapper mappers or return models those mappers read back.
 */
package nodedatasource

import app.node.NodeBlePairingPinDataModel
import app.node.NodeBlePairingPinRequestDataModel
import app.node.NodeBlinkingRequestDataModel
import com.galdenix.common.data.vallato.model.VallaToRequestData
import com.galdenix.wifi.data.node.model.BleModeRequestDataModel
import com.galdenix.wifi.data.node.model.BuyNodeUrlDataModel
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestDataModel
import com.galdenix.wifi.data.node.model.NodeDataModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import node.model.NodeConfigurationDataModel
import node.model.NodeRenameRequestDataModel
import node.model.NodeResult

/**
 * The cloud side of the location's pods (nodes): list, details, claim, rename, blink, delete, BLE
 * mode and pairing pin, WAN configuration and the web store address.
 */
interface NodeDataSource {

    /**
     * The return type is not nullable, so an unknown id cannot be answered with null.
     */
    suspend fun getNodeDetails(nodeId: String): NodeDetailsDataModel

    suspend fun updateBleMode(bleModeData: BleModeRequestDataModel)

    suspend fun hasOnlineNode(): Boolean

    suspend fun claimNode(claimRequestData: VallaToRequestData): NodeResult

    /**
     * Takes the node id and pairing token that NodeBlePairingPinRequestDomainToDataModelMapper
     * builds; NodeBlePairingPinDataToDomainModelMapper reads the answer.
     */
    suspend fun getBlePairingPin(model: NodeBlePairingPinRequestDataModel): NodeBlePairingPinDataModel

    suspend fun getNodeConfiguration(): NodeConfigurationDataModel

    suspend fun deleteNode(nodeId: String)

    suspend fun getAllNodeDetails(): List<NodeDetailsDataModel>

    suspend fun getNodeDetailsList(): List<NodeDetailsDataModel>

    suspend fun getNodesFromFlow(): List<NodeDetailsDataModel>

    /**
     * Takes the request NodeBlinkingDomainToDataModelMapper produces.
     */
    suspend fun updateNodeBlinking(request: NodeBlinkingRequestDataModel)

    /**
     * The request is the one BuyNodeUrlRequestMapper.getAddPodsUrl gives; the node id travels
     * alongside it.
     */
    suspend fun buyNodeUrl(addPodsUrlData: BuyNodeUrlRequestDataModel, nodeId: String): BuyNodeUrlDataModel

    suspend fun getRemoteNodes(): List<NodeDetailsDataModel>

    /**
     * The request's nodeId holds the serial number, as NodeRenameRequestDomainToDataModelMapper
     * fills it; NodeDataToDomainMapper maps the returned node.
     */
    suspend fun renameNode(data: NodeRenameRequestDataModel): NodeDataModel

    suspend fun setName(name: String)
}
