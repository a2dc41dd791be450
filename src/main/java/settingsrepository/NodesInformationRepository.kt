package settingsrepository

import app.domain.model.NodesInformationDomainModel
import kotlinx.coroutines.flow.Flow

/** What the pods section of the settings screen shows: the pods and what may be done with them, as a live stream. */
interface NodesInformationRepository {

    suspend fun nodesInformation(): Flow<NodesInformationDomainModel>
}
