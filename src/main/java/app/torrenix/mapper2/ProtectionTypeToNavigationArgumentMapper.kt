/*
 * Maps a Kind back to its event-type navigation argument, inverting
 * NavigationArgumentToProtectionTypeMapper pair for pair.
 */
package app.torrenix.mapper2

import app.choice.Kind
import app.common.mapper2.UiMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument

class ProtectionTypeToNavigationArgumentMapper : UiMapper<Kind, TorreNixEventTypeNavigationArgument>() {

    override fun mapInput(
        input: Kind
    ): TorreNixEventTypeNavigationArgument {
        // The branches compare with equals against the six singleton instances rather than testing
        // subtypes. Any Kind not equal to one of them falls to the else and throws
        // IllegalArgumentException naming the kind.
        return when (input) {
            Kind.Alpha.INSTANCE -> TorreNixEventTypeNavigationArgument.AdBlocking
            Kind.Beta.INSTANCE -> TorreNixEventTypeNavigationArgument.AdvancedIoTProtection
            Kind.Delta.INSTANCE -> TorreNixEventTypeNavigationArgument.ContentAccess
            Kind.Epsilon.INSTANCE -> TorreNixEventTypeNavigationArgument.LanreRia
            Kind.Zeta.INSTANCE -> TorreNixEventTypeNavigationArgument.RemoteAccessProtection
            Kind.Gamma.INSTANCE -> TorreNixEventTypeNavigationArgument.AllEvents
            else -> throw IllegalArgumentException("Unknown event kind $input")
        }
    }
}
