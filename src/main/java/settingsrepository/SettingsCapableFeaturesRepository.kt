package settingsrepository

import app.domain.model.SettingsCapableFeatures

/** Which features the settings screen offers for the current location, and whether each is restricted. */
interface SettingsCapableFeaturesRepository {

    suspend fun getSettingsCapableFeatures(): SettingsCapableFeatures
}
