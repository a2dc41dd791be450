package postadd

import app.nodes.discovery.AddNodesStatus
import postaddmodel.PostAddNodesStateRequest

/** Which step follows adding pods (written for the build from GatewayOnlineUseCaseImpl's call). */
interface DeterminePostAddNodesStateRepository {
    suspend fun determinePostAddNodesState(request: PostAddNodesStateRequest): AddNodesStatus
}
