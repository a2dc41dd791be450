/*
 * Maps the app configuration response to the data model, turning optional feature flags into plain
 * Booleans and copying the web app address.
 */
package cloudconfigurationsource

import configuration.AppConfigurationApiModel
import configuration.AppConfigurationDataModel

/**
 * An absent Disabled flag counts as enabled and an absent Enabled flag as disabled.
 */
class AppConfigurationApiToDataMapper {

    /**
     * For example, with customerFeatureEnablement null, both Disabled-based fields come out true
     * and employee onboarding comes out false. webAppUrl is null whenever customerConfigurations
     * is null.
     */
    fun map(input: AppConfigurationApiModel): AppConfigurationDataModel = AppConfigurationDataModel(
        captivePortalGuestEmailDownloadEnabled = input.customerFeatureEnablement?.captivePortalGuestEmailDownloadDisabled != true,
        workPassWebappEnabled = input.customerFeatureEnablement?.workPassWebappDisabled != true,
        employeeOnboardingCaptivePortalEnabled = input.customerFeatureEnablement?.employeeOnboardingCaptivePortalEnabled == true,
        webAppUrl = input.customerConfigurations?.webappUrl,
    )
}
