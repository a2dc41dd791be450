package postaddmodel

/** The request for the step after adding pods (GatewayOnlineUseCaseImpl sends Default). */
sealed class PostAddNodesStateRequest {
    object Default : PostAddNodesStateRequest()
}
