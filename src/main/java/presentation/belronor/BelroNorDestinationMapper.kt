/*
 * Turns presentation destinations for the BelroNor screen into navigation destinations. An
 * UpdateDns action becomes an UpdateBelroNor direction carrying its primary and secondary DNS
 * values. Every other destination is handed to the injected global mapper, so shared destinations
 * are still resolved here.
 */
package presentation.belronor

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorAction
import dns.navigation.BelroNorDirections

class BelroNorDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is BelroNorAction.UpdateDns -> {
                BelroNorDirections.UpdateBelroNor(
                    primaryDns = presentationDestination.primaryDns,
                    secondaryDns = presentationDestination.secondaryDns
                )
            }
            else -> {
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

}
