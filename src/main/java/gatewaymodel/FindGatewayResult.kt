package gatewaymodel

/**
 * The gateway look-up's result (WelriVanDataRepository): the cloud found the gateway's account, or answered
 * 404.
 */
sealed class FindGatewayResult {
    object Success : FindGatewayResult()
    object NotFound : FindGatewayResult()
}
