/*
 * Request carrying a ReportPeriod as the remote access protection configuration.
 */
package app.schedule2

data class RemoteAccessProtectionSettingsRequestDomainModel(
    val configuration: ReportPeriod
)
