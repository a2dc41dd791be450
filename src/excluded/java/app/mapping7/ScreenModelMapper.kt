package app.mapping7

import app.mapping4.PresentationMapper
import app.nodes.ClaimedNodePresentationModel
import onboarding.claim.ClaimedNodeDomainModel

class ScreenModelMapper : PresentationMapper<ClaimedNodeDomainModel, ClaimedNodePresentationModel>() {
    override fun map(input: ClaimedNodeDomainModel): ClaimedNodePresentationModel {
        // Fields are paired across names: nodeId fills value, nodeNickname fills serialNumber and
        // isNearby fills isGateway.
        return ClaimedNodePresentationModel(value = input.nodeId, serialNumber = input.nodeNickname, isGateway = input.isNearby)
    }
}
