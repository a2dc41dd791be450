/*
 * Copies a renamed node's domain fields into its presentation model. The id, name, nickname,
 * gateway flag and online flag pass through unchanged, with nothing derived or defaulted.
 */
package app.mapping7

import app.mapping4.PresentationMapper
import app.nodes.RenamedNodePresentationModel
import app.node.domain.RenamedNodeDomainModel

class DeviceSummaryMapper : PresentationMapper<RenamedNodeDomainModel, RenamedNodePresentationModel>() {
    override fun map(input: RenamedNodeDomainModel): RenamedNodePresentationModel {
        return RenamedNodePresentationModel(
            id = input.id,
            name = input.name,
            nickname = input.nickname,
            isResidentialGateway = input.isResidentialGateway,
            isOnline = input.isOnline,
        )
    }
}
