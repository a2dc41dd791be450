/*
 * Maps one API node entry to its data model, which carries only the node's state, translated by
 * the shared state mapper.
 */
package firmware.mapper

import com.galdenix.common.data.firmware.model.NodeFirmwareInfoApiModel
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoDataModel
import mapper.DomainMapper
class NodeFirmwareInfoApiToDataMapper(
    private val nodeFirmwareInfoStateApiToDataMapper: NodeFirmwareInfoStateApiToDataMapper
) : DomainMapper<NodeFirmwareInfoApiModel, NodeFirmwareInfoDataModel>() {

    override fun map(input: NodeFirmwareInfoApiModel): NodeFirmwareInfoDataModel {
        // With IDLE as the fallback, a node sent without a state ends up as UnknownState in the
        // data layer.
        return NodeFirmwareInfoDataModel(
            // A missing node state is treated as idle
            state = nodeFirmwareInfoStateApiToDataMapper.map(
                input.state ?: NodeFirmwareInfoApiModel.State.IDLE
            )
        )
    }
}
