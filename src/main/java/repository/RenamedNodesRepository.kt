package repository

import app.node.domain.RenamedNodesResultDomainModel

/**
 * The location's pods that carry a name, and how many do not (written from its callers: GetRenamedNodesUseCaseImpl,
 * RenamedNodesDataRepository; the Java copy app.remote.api.RenamedNodesRepository, continuation form, stays out).
 */
interface RenamedNodesRepository {

    suspend fun getRenamedNodes(): RenamedNodesResultDomainModel
}
