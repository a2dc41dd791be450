package app.node.mapper2

import apimapping.DataToApiMapper
import node.model.AddPodsUrlData
import node.model.NodeSummaryDomainModel

/**
 * Copies the six positional fields unchanged into the domain model.
 */
class NodeSummaryStateMapper : DataToApiMapper<AddPodsUrlData, NodeSummaryDomainModel>() {
    override fun toApi(
        input: AddPodsUrlData
    ): NodeSummaryDomainModel =
        NodeSummaryDomainModel(
            first = input.first,
            second = input.second,
            third = input.third,
            fourth = input.fourth,
            fifth = input.fifth,
            sixth = input.sixth,
        )
}
