/*
 * Converts the presentation RemoteAccessProtectionConfiguration into the UI
 * RemoteAccessProtectionType, matching values one to one by name.
 * RemoteAccessProtectionUiToDomainMapper does the reverse, so the two when blocks must stay in
 * step.
 */
package app.configuration

import app.common.mapper2.UiMapper
import app.presentation.RemoteAccessProtectionConfiguration
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType

class RemoteAccessProtectionTypeMapper : UiMapper<RemoteAccessProtectionConfiguration, RemoteAccessProtectionType>() {
    override fun mapInput(input: RemoteAccessProtectionConfiguration): RemoteAccessProtectionType {
        // The exhaustive when needs updating for any new configuration value.
        return when (input) {
            // Branches compare by equality, not with is, so each configuration value is matched as
            // a single constant.
            RemoteAccessProtectionConfiguration.BlockAllEnabled ->
                RemoteAccessProtectionType.BlockAllEnabled
            RemoteAccessProtectionConfiguration.BlockOnlyEnabled ->
                RemoteAccessProtectionType.BlockOnlyEnabled
            RemoteAccessProtectionConfiguration.Disabled ->
                RemoteAccessProtectionType.Disabled
        }
    }
}
