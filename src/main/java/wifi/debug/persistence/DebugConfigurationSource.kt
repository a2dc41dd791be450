package wifi.debug.persistence

import app.config.residential.ResidentialDebugConfigurationDataModel

/**
 * Loads and saves the whole debug configuration kept on the device.
 */
interface DebugConfigurationSource {

    fun loadConfigurations(): ResidentialDebugConfigurationDataModel

    fun saveConfigurations(configurations: ResidentialDebugConfigurationDataModel)
}
