package app.navigation.state

import app.valranor.contract.ErrorState
import app.support.SupportContact

/**
 * Commands extend ErrorState, so any of them can be delivered wherever an error state is expected.
 */
sealed class SupportCommand : ErrorState() {

    object NoArgCommandA : SupportCommand()

    object NoArgCommandB : SupportCommand()

    object NoArgCommandC : SupportCommand()

    data class NodeWithNoInternetCommand(
        val isAdvancedNodesSetupEnabled: Boolean
    ) : SupportCommand()

    object NoArgCommandD : SupportCommand()

    object NoArgCommandE : SupportCommand()

    object NoArgCommandF : SupportCommand()

    data class ShowNodeAlreadyClaimedCommand(
        val id: String
    ) : SupportCommand()

    object NoArgCommandG : SupportCommand()

    object NoArgCommandH : SupportCommand()

    object NoArgCommandI : SupportCommand()

    /**
     * Unlike the object commands, this is a class, so each instance is distinct and equality is by
     * identity.
     */
    class NoArgCommandJ : SupportCommand()

    data class ClaimNodeFailedDialogCommand(
        val nodeId: String,
        val contactSupport: SupportContact,
        val isContactSupportEnabled: Boolean
    ) : SupportCommand()

    /**
     * Not a data class, so two commands with the same contact method are not equal.
     */
    class ContactUsCommand(
        val contactUsMethod: ContactMethod
    ) : SupportCommand()

    object NoArgCommandK : SupportCommand()

    // The commands the gateway-online screen, its view model and its error tracking mapper name; the scan result
    // card shows the two above that carry a pod, the others dismiss it.
    object NoArgCommand : SupportCommand()

    object WaitTimeElapsedCommand : SupportCommand()

    data class NodeWithNoInternetOptionsCommand(
        val isAdvancedNodesSetupEnabled: Boolean
    ) : SupportCommand()

    object NodeWithCellularNotFoundCommand : SupportCommand()

    object ReplaceWithTelreTiaCommand : SupportCommand()

    object RestartModemNeededCommand : SupportCommand()

    object NoMembershipAssociatedCommand : SupportCommand()

    object ShowDeviceOfflineCommand : SupportCommand()

    object StillLookingForPodCommand : SupportCommand()

    object StillLookingForPodWithoutContactCommand : SupportCommand()

    object WaitingForSignalCommand : SupportCommand()

    class UnknownErrorCommand : SupportCommand()

    // The add-pods screen's commands (AddNodesViewModel and AddNodesFragment): the pods added, the screen stays;
    // the always-on alert for a gateway without cellular support.
    object StayOnScreenCommand : SupportCommand()

    object AonWithoutCellularSupportAlert : SupportCommand()

    // The gateway detection screen's commands (TalvoVelViewModel and ContactUsVisibilityMapper): detection to be
    // started again, no gateway found, and whether any support contact is on; the scan result card dismisses for
    // each (the card coordinator's holder gives them no card).
    object RetryDetectingGatewayCommand : SupportCommand()

    object ShowNoGatewayFoundCommand : SupportCommand()

    object ShowContactUs : SupportCommand()

    object HideContactUs : SupportCommand()

    // The advanced set-up screen's command (SeldaFenFragment): its scan error card's dismissing actions hide
    // the card.
    object HideNodeScanError : SupportCommand()
}
