/*
 * Converts the domain blinking request into the data-layer request, which
 * NodeBlinkingDataToApiMapper then turns into the API model. Only the node id and the mode are
 * carried.
 */
package nodemapper

import app.node.NodeBlinkingRequestDataModel
import com.galdenix.common.data.node.model.NodeBlinkingModeDataModel
import com.galdenix.wifi.domain.node.repository.model.NodeBlinkingMode
import domainconversion.DomainToDataMapper
import node.request.NodeBlinkingRequest

/** Maps a node LED blinking request onto its data model; modes match by name. */
class NodeBlinkingDomainToDataModelMapper : DomainToDataMapper<NodeBlinkingRequest, NodeBlinkingRequestDataModel>() {
    /**
     * Because the when has no else branch, it has to list every NodeBlinkingMode. A mode added to
     * the domain fails to compile until it is mapped here and again in the API mapper.
     */
    override fun mapToData(input: NodeBlinkingRequest) = NodeBlinkingRequestDataModel(
        nodeId = input.nodeId,
        blinkingMode = when (input.blinkingMode) {
            NodeBlinkingMode.NORMAL -> NodeBlinkingModeDataModel.NORMAL
            NodeBlinkingMode.LOCATE -> NodeBlinkingModeDataModel.LOCATE
        }
    )
}
