/*
 * Request holder carrying a single configuration value typed as SecurityEventSortData.
 */
package app.security.model2

data class RemoteAccessProtectionSettingsRequestDataModel(
    val configuration: SecurityEventSortData,
)
