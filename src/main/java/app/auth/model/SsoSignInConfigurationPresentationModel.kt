package app.auth.model

/**
 * SSO sign-in settings with defaults, so an instance built without arguments has session sharing
 * turned off.
 */
data class SsoSignInConfigurationPresentationModel(val ssoSignInUrl: String = "",
                                                   val apiUrlContext: String = "",
                                                   val isSsoSessionShareEnabled: Boolean = false)
