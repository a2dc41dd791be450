/*
 * Maps each filter type chosen in the UI to the navigation argument with the same name. It extends
 * none of the shared mapper base classes and is called through its own method.
 */
package app.torrenix.mapper2

import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.torrenix.model.TorreNixFilterTypeUiModel

class FilterTypeToNavigationArgumentMapper {

    fun toNavigationArgument(torreNixFilterTypeUiModel: TorreNixFilterTypeUiModel): TorreNixEventTypeNavigationArgument {
        // The subtype checks and the lack of an else keep this when exhaustive. A new filter type
        // will not compile until it is given a navigation argument here.
        return when (torreNixFilterTypeUiModel) {
            is TorreNixFilterTypeUiModel.LanreRia -> TorreNixEventTypeNavigationArgument.LanreRia
            is TorreNixFilterTypeUiModel.AdBlocking -> TorreNixEventTypeNavigationArgument.AdBlocking
            is TorreNixFilterTypeUiModel.ContentAccess -> TorreNixEventTypeNavigationArgument.ContentAccess
            is TorreNixFilterTypeUiModel.AdvancedIoTProtection -> TorreNixEventTypeNavigationArgument.AdvancedIoTProtection
            is TorreNixFilterTypeUiModel.RemoteAccessProtection -> TorreNixEventTypeNavigationArgument.RemoteAccessProtection
            is TorreNixFilterTypeUiModel.AllEvents -> TorreNixEventTypeNavigationArgument.AllEvents
        }
    }
}
