package app.security.state

import configuration.ConfigurationState

/** The access token set in the debug settings, when one overrides the stored one (implemented by ResidentialDebugConfigurationDataAccessor). */
fun interface DebugConfigurationStateAccessor {
    fun accessTokenConfiguration(): ConfigurationState<String>
}
