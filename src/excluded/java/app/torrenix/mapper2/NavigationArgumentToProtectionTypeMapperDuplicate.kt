/*
 * Turns each event-type navigation argument into the Kind member with the same name, through the
 * map override that PresentationMapper requires. Each of the six arguments has its own branch.
 */
package app.torrenix.mapper2

import app.choice.Kind
import app.mapping4.PresentationMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument

class NavigationArgumentToProtectionTypeMapperDuplicate : PresentationMapper<TorreNixEventTypeNavigationArgument, Kind>() {

    override fun map(input: TorreNixEventTypeNavigationArgument): Kind {
        // This when has no else branch, so it must stay exhaustive: a newly added argument will
        // not compile until it gets a branch here.
        return when (input) {
            TorreNixEventTypeNavigationArgument.AdBlocking -> Kind.AdBlocking
            TorreNixEventTypeNavigationArgument.AdvancedIoTProtection -> Kind.AdvancedIoTProtection
            TorreNixEventTypeNavigationArgument.ContentAccess -> Kind.ContentAccess
            TorreNixEventTypeNavigationArgument.LanreRia -> Kind.LanreRia
            TorreNixEventTypeNavigationArgument.RemoteAccessProtection -> Kind.RemoteAccessProtection
            TorreNixEventTypeNavigationArgument.AllEvents -> Kind.AllEvents
        }
    }
}
