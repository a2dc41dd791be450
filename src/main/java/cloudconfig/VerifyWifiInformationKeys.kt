package cloudconfig

import app.tracking.FeatureKey

/**
 * Remote-configuration keys of the information link on onboarding's Wi-Fi check step, read by CloudConfigStateSource:
 * whether the link is offered, and its address.
 */
object AuthenticationDependencyModule : FeatureKey("verify_wifi_information_enabled")

object AuthenticationDataSourceProvider : FeatureKey("verify_wifi_information_url")
