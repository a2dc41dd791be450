/*
 * Converts the domain remote-access configuration state into its presentation counterpart, with
 * one fixed value for each state.
 */
package presentation.torrenix.mapper

import app.domain.security.ConfigurationStateDomain
import app.presentation.RemoteAccessProtectionConfiguration
import app.mapping4.PresentationMapper

class ConfigurationStatePresentationMapper :
    PresentationMapper<ConfigurationStateDomain, RemoteAccessProtectionConfiguration>() {
    /**
     * The when has no else branch, so a new domain state will not compile here until it is given a
     * mapping.
     */
    override fun map(input: ConfigurationStateDomain): RemoteAccessProtectionConfiguration =
        when (input) {
            ConfigurationStateDomain.Enabled -> RemoteAccessProtectionConfiguration.BlockAllEnabled
            ConfigurationStateDomain.HighRiskOnly -> RemoteAccessProtectionConfiguration.BlockOnlyEnabled
            ConfigurationStateDomain.Disabled -> RemoteAccessProtectionConfiguration.Disabled
        }
}
