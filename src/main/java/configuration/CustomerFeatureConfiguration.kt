/*
 * Serializable feature flags where each value may be null when absent; two are phrased as disabled
 * and one as enabled.
 */
package configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.datasource.configuration.model.CustomerFeatureConfiguration")
data class CustomerFeatureConfiguration(
    val captivePortalGuestEmailDownloadDisabled: Boolean? = null,
    val workPassWebappDisabled: Boolean? = null,
    val employeeOnboardingCaptivePortalEnabled: Boolean? = null,
)
