package settingsrepository

import app.jalrolio.domain.JalroLioResult

/** The device's data traffic client, registered by hand when the user asks for protection. */
interface DataTrafficClientRepository {

    suspend fun manuallyRegisterDataTrafficClient(): JalroLioResult
}
