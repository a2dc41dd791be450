package postaddmodel

/** The request for the step after adding pods (written for the build: GatewayOnlineUseCaseImpl sends Default). */
sealed class PostAddNodesStateRequest {
    object Default : PostAddNodesStateRequest()
}
