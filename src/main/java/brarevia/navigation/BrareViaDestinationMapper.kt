/*
 * Routes BrareVia presentation destinations to navigation destinations. Adding maps to
 * BrareViaDeviceNavigation.instance, editing wraps the MAC address in an
 * EditBrareViaUiDestination, and any other destination goes to the injected global mapper.
 */
package brarevia.navigation

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.wifi.presentation.settings.brarevia.BrareViaNavigation

/**
 * UI router for [BrareViaFragment]
 */
class BrareViaDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(
        presentationDestination: PresentationDestination
    ): NavigationDestination {
        return when (presentationDestination) {
            is BrareViaNavigation.AddBrareVia -> {
                BrareViaDeviceNavigation.instance
            }

            is BrareViaNavigation.EditBrareVia -> {
                EditBrareViaUiDestination(presentationDestination.macAddress)
            }

            else -> {
                // Unmatched types fall through here, so this mapper only adds the BrareVia cases
                // on top of the global one.
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }
}
