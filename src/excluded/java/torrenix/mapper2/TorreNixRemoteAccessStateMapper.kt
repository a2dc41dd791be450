/*
 * Converts a remote-access protection policy data model into domain settings holding a boolean
 * state and a ConfigurationStateDomain mode. Both fields are derived from modeRealized in two
 * independent when expressions, with mode consulted only inside the ByMode branch.
 */
package torrenix.mapper2

import app.domain.security.ConfigurationStateDomain
import app.domain.security.RemoteAccessProtectionSettings
import mapper.DomainMapper
import app.security.model2.RemoteAccessModeData
import app.security.model2.RemoteAccessProtectionModeData
import app.security.model2.RemoteAccessProtectionPolicyDataModel

class TorreNixRemoteAccessStateMapper :
    DomainMapper<RemoteAccessProtectionPolicyDataModel, RemoteAccessProtectionSettings>() {

    /**
     * The realized mode wins; the configured mode is read only when realized is ByMode.
     */
    override fun map(input: RemoteAccessProtectionPolicyDataModel): RemoteAccessProtectionSettings {
        with(input) {
            return RemoteAccessProtectionSettings(
                state = when (modeRealized) {
                    // Only Enable and HighRiskOnly give true; Disable and ByMode both give false,
                    // whatever mode holds.
                    RemoteAccessProtectionModeData.Enable,
                    RemoteAccessProtectionModeData.HighRiskOnly -> true
                    else -> false
                },
                mode = when (modeRealized) {
                    // Unlike the state when, this one has no else and lists every realized value,
                    // so a new one must be handled here to compile.
                    RemoteAccessProtectionModeData.Enable -> ConfigurationStateDomain.Enabled
                    RemoteAccessProtectionModeData.HighRiskOnly -> ConfigurationStateDomain.HighRiskOnly
                    RemoteAccessProtectionModeData.Disable -> ConfigurationStateDomain.Disabled
                    // Example: modeRealized ByMode with mode Enable yields mode Enabled while
                    // state stays false.
                    RemoteAccessProtectionModeData.ByMode -> {
                        when (mode) {
                            // With ByMode, Auto is treated the same as Disable.
                            RemoteAccessModeData.Auto,
                            RemoteAccessModeData.Disable,
                            -> ConfigurationStateDomain.Disabled
                            RemoteAccessModeData.Enable -> ConfigurationStateDomain.Enabled
                            RemoteAccessModeData.HighRiskOnly -> ConfigurationStateDomain.HighRiskOnly
                        }
                    }
                }
            )
        }
    }
}
