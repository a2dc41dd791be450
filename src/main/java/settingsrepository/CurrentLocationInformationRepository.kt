package settingsrepository

import app.domain.model.CurrentLocationInformationDomainModel
import kotlinx.coroutines.flow.Flow

/** What the settings screen shows of the current location, its customer and subscription, as a live stream. */
interface CurrentLocationInformationRepository {

    suspend fun currentLocationInformation(): Flow<CurrentLocationInformationDomainModel>
}
