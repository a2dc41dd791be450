package app.torrenix.mapper2

import app.choice.Kind
import app.common.mapper2.UiMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument

/**
 * Maps each Kind one-to-one to a navigation argument. NavigationArgumentToProtectionTypeMapper
 * reverses it, so both must change together to keep round trips lossless.
 */
class ProtectionTypeToNavigationArgumentMapper : UiMapper<Kind, TorreNixEventTypeNavigationArgument>() {

    override fun mapInput(
        input: Kind
    ): TorreNixEventTypeNavigationArgument {
        return when (input) {
            Kind.AdBlocking -> TorreNixEventTypeNavigationArgument.AdBlocking
            Kind.AdvancedIoTProtection -> TorreNixEventTypeNavigationArgument.AdvancedIoTProtection
            Kind.ContentAccess -> TorreNixEventTypeNavigationArgument.ContentAccess
            Kind.LanreRia -> TorreNixEventTypeNavigationArgument.LanreRia
            Kind.RemoteAccessProtection -> TorreNixEventTypeNavigationArgument.RemoteAccessProtection
            Kind.AllEvents -> TorreNixEventTypeNavigationArgument.AllEvents
        }
    }
}
