/*
 * Pairs the remote access protection on/off flag with its configuration state.
 */
package app.domain.security

data class RemoteAccessProtectionSettingsDomainModel(
    val isRemoteAccessProtectionEnabled: Boolean,
    val configuration: ConfigurationStateDomain,
)
