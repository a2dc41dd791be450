/*
 * Turns support commands into the scan error card's UI model. init stores the card, ties it to the
 * given top view and stores the destination listener. After that, each handled command sets the
 * card's model, and commands without a matching card set NoErrorCard.
 */
package com.galdenix.node.onboarding.ui.seldafen

import android.content.res.Resources
import android.view.View
import app.navigation.state.Destination
import app.navigation.state.SupportCommand

class SeldaFenCardCoordinator(
    private val resources: Resources
) {
    /**
     * Null until init runs, so a command handled earlier is dropped by the safe call below.
     */
    var nodeScanErrorCard: NodeScanErrorCard? = null
    var errorActionListener: (Destination) -> Unit = {}

    // The members SeldaFenFragment calls: the scan error card is tied to the screen's pod cards, and each support
    // command the view model sends shows its card, or hides it.
    fun init(topView: View, nodeScanErrorCard: NodeScanErrorCard, errorActionListener: (Destination) -> Unit) {
        nodeScanErrorCard.entangledView = topView
        this.nodeScanErrorCard = nodeScanErrorCard
        this.errorActionListener = errorActionListener
    }

    fun handleSupportCommand(supportCommand: SupportCommand) {
        // The wrapper reads errorActionListener when a card action fires, not when the model is
        // built, so a later reassignment also reaches cards already shown.
        val listener: (Destination) -> Unit = { errorActionListener(it) }
        val uiModel = when (supportCommand) {
            is SupportCommand.NodeWithNoInternetCommand,
            is SupportCommand.NodeWithNoInternetOptionsCommand -> NodeScanErrorCardUiModel.NodeWithNoInternet(listener)
            is SupportCommand.ShowNodeAlreadyClaimedCommand ->
                NodeScanErrorCardUiModel.ClaimedNodeFound(supportCommand.id, resources, listener)
            // These commands are matched by equality rather than by type, while the ones above are
            // matched with is.
            SupportCommand.NoMembershipAssociatedCommand -> NodeScanErrorCardUiModel.MembershipRequired(listener)
            SupportCommand.RestartModemNeededCommand -> NodeScanErrorCardUiModel.RestartModemNeeded(listener)
            // Both still-looking variants give the same card; the without-contact variant is not
            // told apart here.
            SupportCommand.StillLookingForPodCommand,
            SupportCommand.StillLookingForPodWithoutContactCommand -> NodeScanErrorCardUiModel.StillLookingForPod(listener)
            else -> NodeScanErrorCardUiModel.NoErrorCard
        }
        nodeScanErrorCard?.setUiModel(uiModel)
    }
}
