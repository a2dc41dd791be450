package app.domain.security

/**
 * Written from its callers (found under no other name in either tree): the realized remote access
 * protection mode of the location.
 */
sealed class ConfigurationStateDomain {
    object Enabled : ConfigurationStateDomain()
    object HighRiskOnly : ConfigurationStateDomain()
    object Disabled : ConfigurationStateDomain()
}
