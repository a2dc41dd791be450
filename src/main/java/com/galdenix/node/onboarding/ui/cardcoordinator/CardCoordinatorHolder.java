package com.galdenix.node.onboarding.ui.cardcoordinator;

import app.navigation.state.SupportCommand;
import app.valranor.contract.ErrorState;

/**
 * Holds no state; it maps the scan screens' dialog commands to the result card's content. Only the
 * commands that carry what a card shows have one; any other command dismisses the card.
 */
public final class CardCoordinatorHolder {

    public NodeScanResultCardCoordinator.DialogResultType mapDialogCommandToResult(ErrorState dialogCommand) {
        if (dialogCommand instanceof SupportCommand.NodeWithNoInternetCommand) {
            return new NodeScanResultCardCoordinator.DialogResultType.NodeWithNoInternet(
                ((SupportCommand.NodeWithNoInternetCommand) dialogCommand).isAdvancedNodesSetupEnabled());
        }
        if (dialogCommand instanceof SupportCommand.ShowNodeAlreadyClaimedCommand) {
            return new NodeScanResultCardCoordinator.DialogResultType.ClaimedFound(
                ((SupportCommand.ShowNodeAlreadyClaimedCommand) dialogCommand).getId());
        }
        return NodeScanResultCardCoordinator.DialogResultType.DismissResult.INSTANCE;
    }
}
