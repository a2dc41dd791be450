/*
 * Builds a claimed-node presentation model by copying the node id, nickname and nearby flag from
 * the domain model, with nothing derived.
 */
package app.mapping7

import app.mapping4.PresentationMapper
import app.nodes.ClaimedNodePresentationModel
import onboarding.claim.ClaimedNodeDomainModel

class ScreenModelMapper : PresentationMapper<ClaimedNodeDomainModel, ClaimedNodePresentationModel>() {
    override fun map(input: ClaimedNodeDomainModel): ClaimedNodePresentationModel {
        return ClaimedNodePresentationModel(nodeId = input.nodeId, nodeNickname = input.nodeNickname, isNearby = input.isNearby)
    }
}
