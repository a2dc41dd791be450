/*
 * Turns a data-layer LED blinking request into the API request. It copies the node id and wraps
 * the translated mode in NodeBlinkingModeApiModel; it is the last step after
 * NodeBlinkingDomainToDataModelMapper.
 */
package nodeactionmapper

import apimapping.DataToApiMapper
import app.node.NodeBlinkingApiModel
import app.node.NodeBlinkingRequestDataModel
import com.galdenix.common.data.node.model.NodeBlinkingModeApiModel
import com.galdenix.common.data.node.model.NodeBlinkingModeDataModel

/** Maps a node LED blinking request onto the API model; modes match by name. */
class NodeBlinkingDataToApiMapper : DataToApiMapper<NodeBlinkingRequestDataModel, NodeBlinkingApiModel>() {
    /**
     * The when is used as an expression with no else branch, so it must cover every data mode; a
     * new mode will not compile until it gets a branch here.
     */
    override fun toApi(input: NodeBlinkingRequestDataModel) = NodeBlinkingApiModel(
        nodeId = input.nodeId,
        mode = NodeBlinkingModeApiModel(
            when (input.blinkingMode) {
                NodeBlinkingModeDataModel.NORMAL -> NodeBlinkingModeApiModel.Mode.NORMAL
                NodeBlinkingModeDataModel.LOCATE -> NodeBlinkingModeApiModel.Mode.LOCATE
            }
        )
    )
}
