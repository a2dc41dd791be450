package timeoutrepository

import app.timeout.TimeoutSettingsInformation
import kotlinx.coroutines.flow.Flow

/** What the settings screen shows of the location timeout (device count, basic mode), as a live stream. */
interface LocationTimeoutSettingsInformationRepository {

    suspend fun timeoutSettingsInformation(): Flow<TimeoutSettingsInformation>
}
