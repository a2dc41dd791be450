package app.domain.security

/** The realized remote access protection mode of the location. */
sealed class ConfigurationStateDomain {
    object Enabled : ConfigurationStateDomain()
    object HighRiskOnly : ConfigurationStateDomain()
    object Disabled : ConfigurationStateDomain()
}
