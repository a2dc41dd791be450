package gatewayclaim

/**
 * Whether the gateway the WAN-IP claim check looked up is held by the cloud (written from the check's view model).
 */
sealed class GatewayClaimStatus {
    object Claimed : GatewayClaimStatus()
    object Unclaimed : GatewayClaimStatus()
}
