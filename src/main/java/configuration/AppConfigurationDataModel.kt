/*
 * Plain, non-serializable holder of three required feature flags and an optional web app URL.
 */
package configuration

data class AppConfigurationDataModel(
    val captivePortalGuestEmailDownloadEnabled: Boolean,
    val workPassWebappEnabled: Boolean,
    val employeeOnboardingCaptivePortalEnabled: Boolean,
    val webAppUrl: String?
)
