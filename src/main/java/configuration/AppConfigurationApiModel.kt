/*
 * Serializable wire model holding optional customer settings and feature flags; either section
 * defaults to null when it is missing from the input.
 */
package configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.datasource.configuration.model.AppConfigurationApiModel")
data class AppConfigurationApiModel(
    val customerConfigurations: CustomerConfiguration? = null,
    val customerFeatureEnablement: CustomerFeatureConfiguration? = null
)
