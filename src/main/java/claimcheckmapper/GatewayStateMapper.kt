package claimcheckmapper

import app.mapping4.PresentationMapper
import gatewayclaim.GatewayClaimStatus
import gatewaymodel.FindGatewayResult
import gatewaymodel.GatewayDomainModel

/**
 * The gateway look-up's result as the claim check reads it: a gateway the cloud found is claimed, none is unclaimed.
 */
class GatewayStateMapper : PresentationMapper<GatewayDomainModel, GatewayClaimStatus>() {
    override fun map(input: GatewayDomainModel): GatewayClaimStatus = when (input) {
        FindGatewayResult.Success -> GatewayClaimStatus.Claimed
        FindGatewayResult.NotFound -> GatewayClaimStatus.Unclaimed
    }
}
