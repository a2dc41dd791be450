/*
 * Maps cloud configuration into an InformationState, which is recomputed on every read of state.
 */
package cloudconfig

import cloudconfig.CloudConfigurationAccessor
import ui.information.InformationState
import informationsource.CloudConfigProvider

/**
 * Provides the information state read from the cloud configuration.
 */
internal class CloudConfigStateSource(
    private val accessor: CloudConfigurationAccessor
) : CloudConfigProvider {

    override val state: InformationState
        get() {
            // The string key is read only while the flag is on, and Disabled carries no text.
            val enabled = accessor.getBoolean(AuthenticationDependencyModule)
            return if (enabled) {
                InformationState.Enabled(accessor.getString(AuthenticationDataSourceProvider))
            } else {
                InformationState.Disabled
            }
        }
}
