package app.mapping7

import app.mapping4.PresentationMapper
import app.nodes.RenamedNodePresentationModel
import app.node.domain.RenamedNodeDomainModel

class DeviceSummaryMapper : PresentationMapper<RenamedNodeDomainModel, RenamedNodePresentationModel>() {
    /**
     * nodeId and isOnline keep their names, while name fills serialNumber, nickname fills
     * electricId and isResidentialGateway fills isGateway.
     */
    override fun map(input: RenamedNodeDomainModel): RenamedNodePresentationModel {
        return RenamedNodePresentationModel(
            nodeId = input.nodeId,
            serialNumber = input.name,
            electricId = input.nickname,
            isGateway = input.isResidentialGateway,
            isOnline = input.isOnline,
        )
    }
}
