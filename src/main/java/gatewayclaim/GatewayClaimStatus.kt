package gatewayclaim

/** Whether the gateway the WAN-IP claim check looked up is held by the cloud. */
sealed class GatewayClaimStatus {
    object Claimed : GatewayClaimStatus()
    object Unclaimed : GatewayClaimStatus()
}
