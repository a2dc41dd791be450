/*
 * Pairs the remote access protection enabled flag with its configuration.
 */
package app.presentation

data class RemoteAccessProtectionSettingsPresentationModel(
    val isRemoteAccessProtectionEnabled: Boolean,
    val configuration: RemoteAccessProtectionConfiguration
)
