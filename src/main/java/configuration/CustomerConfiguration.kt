/*
 * Serializable customer settings carrying only a web app URL, which is null when absent.
 */
package configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.datasource.configuration.model.CustomerConfiguration")
data class CustomerConfiguration(
    val webappUrl: String? = null
)
