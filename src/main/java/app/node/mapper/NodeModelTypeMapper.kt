/*
 * Builds a node's hardware info view state from its domain model, copying the ids, addresses and
 * firmware as they are and converting only the model through NodeModelTypeMapper2.
 */
package app.node.mapper

import app.mapping4.UiMapper
import app.model.NodeHardwareInfoViewState
import app.node.domain.NodeDetailsDomainModel

class NodeModelTypeMapper(val nodeModelTypeDomainToPresentationMapper: NodeModelTypeMapper2) : UiMapper<NodeDetailsDomainModel, NodeHardwareInfoViewState>() {

    /**
     * The arguments are positional, so their order must match NodeHardwareInfoViewState's
     * constructor. The list includes radioMacAddress60, which NodeDetailsMapper does not copy.
     */
    override fun mapToUi(input: NodeDetailsDomainModel): NodeHardwareInfoViewState {
        return NodeHardwareInfoViewState(
            input.id,
            input.firmwareVersion,
            input.ethernetMacAddress1,
            input.ethernetMacAddress2,
            input.radioMacAddress24,
            input.radioMacAddress50,
            input.radioMacAddress50U,
            input.radioMacAddress50L,
            input.radioMacAddress60,
            input.ipAddress,
            input.publicIpAddress,
            nodeModelTypeDomainToPresentationMapper.toPresentation(input.model)
        )

    }



}
