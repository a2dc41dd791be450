/*
 * Holds the config repository and current location source passed at construction, exposing both as
 * public fields. The other two constructor arguments are accepted but not stored.
 */
package app.cloudconfig

import app.preferences.PreferencesHolder
import config.ConfigRepository
import customer.CustomerRepository
import locationsource.CurrentLocationSource

class CloudConfigDependencies(configRepository: ConfigRepository, authTokenLocalDataSource: PreferencesHolder, customerLocalDataSource: CustomerRepository, currentLocationSource: CurrentLocationSource) {
    @JvmField
    val configRepository: ConfigRepository
    @JvmField
    val currentLocationSource: CurrentLocationSource

    init {
        this.configRepository = configRepository
        this.currentLocationSource = currentLocationSource
    }
}
