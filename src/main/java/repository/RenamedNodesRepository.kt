package repository

import app.node.domain.RenamedNodesResultDomainModel

/**
 * The location's pods that carry a name, and how many do not (GetRenamedNodesUseCaseImpl,
 * RenamedNodesDataRepository).
 */
interface RenamedNodesRepository {

    suspend fun getRenamedNodes(): RenamedNodesResultDomainModel
}
