/*
 * Maps presentation destinations to navigation destinations. It handles only the new-BrareVia
 * destination and passes everything else to the global mapper it wraps, so mappers can be chained.
 */
package app.navigation.brarevia

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.brarevia.NewBrareViaPresentationDestination

class BrareViaDestinationMapper(private val globalDestinationMapper: DestinationMapper) :
    DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // A NewBrareViaPresentationDestination with MAC "X" becomes NewBrareViaUiDestination("X").
        // Any other type falls through to globalDestinationMapper.
        return when (presentationDestination) {
            is NewBrareViaPresentationDestination -> {
                with(presentationDestination) {
                    NewBrareViaUiDestination(macAddress)
                }
            }
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}
