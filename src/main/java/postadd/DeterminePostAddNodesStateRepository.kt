package postadd

import app.nodes.discovery.AddNodesStatus
import postaddmodel.PostAddNodesStateRequest
import nodecontext.AddNodesContext

/** Which step follows adding pods (GatewayOnlineUseCaseImpl's call). */
interface DeterminePostAddNodesStateRepository {
    suspend fun determinePostAddNodesState(request: PostAddNodesStateRequest): AddNodesStatus

    /** DeterminePostAddNodesStateUseCaseImpl's form: the add-pods screen's context (domain form) as the request. */
    suspend fun determinePostAddNodesState(request: AddNodesContext): AddNodesStatus
}
