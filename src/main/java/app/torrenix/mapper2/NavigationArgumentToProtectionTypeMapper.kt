/*
 * Maps each event-type navigation argument to a singleton Kind instance, for example AllEvents to
 * Kind.Gamma.INSTANCE. ProtectionTypeToNavigationArgumentMapper holds the exact inverse of these
 * six pairs. A change to one pair must therefore be made in both files, or filter round trips will
 * change the selection.
 */
package app.torrenix.mapper2

import app.choice.Kind
import app.mapping4.PresentationMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument

class NavigationArgumentToProtectionTypeMapper : PresentationMapper<TorreNixEventTypeNavigationArgument, Kind>() {

    override fun map(
        input: TorreNixEventTypeNavigationArgument
    ): Kind {
        return when (input) {
            TorreNixEventTypeNavigationArgument.AdBlocking -> Kind.Alpha.INSTANCE
            TorreNixEventTypeNavigationArgument.AdvancedIoTProtection -> Kind.Beta.INSTANCE
            TorreNixEventTypeNavigationArgument.ContentAccess -> Kind.Delta.INSTANCE
            TorreNixEventTypeNavigationArgument.LanreRia -> Kind.Epsilon.INSTANCE
            TorreNixEventTypeNavigationArgument.RemoteAccessProtection -> Kind.Zeta.INSTANCE
            TorreNixEventTypeNavigationArgument.AllEvents -> Kind.Gamma.INSTANCE
        }
    }
}
