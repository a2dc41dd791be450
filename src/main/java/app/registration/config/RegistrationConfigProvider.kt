/*
 * Chooses the registration method from cloud configuration flags. Disabled registration gives
 * manual, and enabled registration without the partner flag gives automatic. When both flags are
 * on, the result is a web method using the configured registration URL.
 */
package app.registration.config

import app.registration2.RegistrationMethod
import cloudconfig.CloudConfigurationAccessor
import model.result.ResultProvider

class RegistrationConfigProvider(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : ResultProvider {

    override fun method(): RegistrationMethod {
        val isRegistrationEnabled =
            cloudConfigurationAccessor.getBoolean(RegistrationEnabledFeature)
        if (isRegistrationEnabled) {
            val partnerRegistrationUrl =
                cloudConfigurationAccessor.getString(RegistrationUrlFeature)
            val usePartnerRegistrationUrl =
                cloudConfigurationAccessor.getBoolean(UsePartnerRegistrationUrlFeature)
            if (usePartnerRegistrationUrl) {
                // With both flags on, an empty URL throws IllegalArgumentException rather than
                // returning a web method with nowhere to go.
                require(partnerRegistrationUrl.isNotEmpty()) {
                    "registration_enabled and use_partner_registration_url feature flags are enabled but registration_url is empty"
                }
                return RegistrationMethod.Web(registrationUrl = partnerRegistrationUrl)
            } else {
                return RegistrationMethod.Automatic
            }
        } else {
            return RegistrationMethod.Manual
        }
    }
}
