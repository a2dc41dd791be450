/*
 * Reverses RemoteAccessProtectionTypeMapper, turning the type chosen in the UI back into the
 * presentation configuration. For each of the three values, a round trip through both mappers
 * returns the starting value.
 */
package app.configuration

import app.mapping4.PresentationMapper
import app.presentation.RemoteAccessProtectionConfiguration
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType

class RemoteAccessProtectionUiToDomainMapper : PresentationMapper<RemoteAccessProtectionType, RemoteAccessProtectionConfiguration>() {
    /**
     * This implements PresentationMapper's map, not UiMapper's mapInput like the forward mapper.
     */
    override fun map(input: RemoteAccessProtectionType): RemoteAccessProtectionConfiguration {
        // The exhaustive when flags any new protection type at compile time.
        return when (input) {
            RemoteAccessProtectionType.BlockAllEnabled ->
                RemoteAccessProtectionConfiguration.BlockAllEnabled
            RemoteAccessProtectionType.BlockOnlyEnabled ->
                RemoteAccessProtectionConfiguration.BlockOnlyEnabled
            RemoteAccessProtectionType.Disabled ->
                RemoteAccessProtectionConfiguration.Disabled
        }
    }
}
