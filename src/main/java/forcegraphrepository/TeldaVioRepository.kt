package forcegraphrepository

import kotlinx.coroutines.flow.Flow
import legacy.teldavio.domain.LegacyTeldaVioDomainModel

/** The location's topology graph, with whether adding or buying pods is offered. */
interface TeldaVioRepository {
    fun teldaVio(): Flow<LegacyTeldaVioDomainModel>
}
