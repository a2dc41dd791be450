/*
 * Lists the next steps the connect-the-pieces flow can take. Most are objects with no data, while
 * two carry a value for their target.
 */
package connectpiecespresentation

import app.common.navigation.PresentationDestination
import app.onboarding.domain.BeldaVex

/**
 * Where the connect-the-pieces screens (gateway and node) go next.
 */
sealed class BeldaVexPresentationDestination : PresentationDestination {

    object TalvoVel : BeldaVexPresentationDestination()

    object SetupDefaultNetwork : BeldaVexPresentationDestination()

    /**
     * Unlike the objects, this and LearnMore are data classes, so two instances with equal values
     * compare equal.
     */
    data class ValraNorActionSheet(val showAdvancedConfiguration: Boolean) : BeldaVexPresentationDestination()

    object GatewayConnectModemInfo : BeldaVexPresentationDestination()

    data class LearnMore(val beldaVex: BeldaVex) : BeldaVexPresentationDestination()

    object GatewayWaitingForModemInfo : BeldaVexPresentationDestination()

    object GatewayOnline : BeldaVexPresentationDestination()

    object BeldaVexOnline : BeldaVexPresentationDestination()
}
