/*
 * Declares reading the debug configuration without suspending and saving it with a suspending
 * call.
 */
package debugrepository

import app.debug.config.ResidentialDebugConfigurationDomainModel

/**
 * Reads and stores the debug configuration.
 */
interface DebugConfigurationRepository {

    fun getConfiguration(): ResidentialDebugConfigurationDomainModel

    suspend fun saveConfiguration(configuration: ResidentialDebugConfigurationDomainModel)
}
