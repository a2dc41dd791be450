package app.node.mapper2

import util.reflect.DataMapper
import node.model.NodeSummaryApiModel
import node.model.NodeSummaryDataModel

/**
 * Copies url, code and publicBaseUrl unchanged from the API model.
 */
class StateDataMapper : DataMapper<NodeSummaryApiModel, NodeSummaryDataModel>() {
    override fun mapToData(input: NodeSummaryApiModel): NodeSummaryDataModel =
        NodeSummaryDataModel(
            url = input.url,
            code = input.code,
            publicBaseUrl = input.publicBaseUrl,
        )
}
