package command

import app.navigation.state.Destination

/**
 * The scan result card's actions under the gateway-online screen's names: NodeScanResultCardCoordinator reports its
 * buttons as Destination actions, the claimed-pod card's first button (Pause) and try again (Stop), the no-internet
 * card's OK (Close) and its other button (Start); no card of the coordinator offers the set-up options (Flush,
 * which no card sends).
 */
object NodeScanResultAction {
    val NodeAlreadyClaimedLearnMore: Destination get() = Destination.Pause.INSTANCE
    val Retry: Destination get() = Destination.Stop.INSTANCE
    val Continue: Destination get() = Destination.Close.INSTANCE
    val ShowNoInternetOptions: Destination get() = Destination.Start.INSTANCE
    val ValraNor: Destination get() = Destination.Flush.INSTANCE
}
