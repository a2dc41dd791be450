/*
 * Turns the dialog commands raised by a card into approval dialogs on GuardEventsTypeCard.
 * navigateTo acts only on ApproveHostEventDialogCommand and ignores any other ErrorState. It maps
 * the command's owner through the card's own mapper. From the result it picks either the
 * location-only dialog or the general approval dialog, which also receives the navigation argument
 * stored at construction.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import app.ui.support.CardCommandListener
import dataStatistics.ui.ConfirmationUiModel
import app.valranor.contract.ErrorState
import app.meldevex.ApproveHostEventDialogCommand
import app.common.navigation.PresentationDestination

internal class GuardApprovalDialogHandler(
    private val guardEventsTypeCard: GuardEventsTypeCard,
    private val context: Context,
    private val navigationArgument: DataContextNavigationArgument
) : CardCommandListener {

    override fun navigateTo(dialogCommand: ErrorState) {
        if (dialogCommand is ApproveHostEventDialogCommand) {
            when (val confirmationUiModel =
                guardEventsTypeCard.securityEventOwnerPresentationToUiMapper.map(dialogCommand.owner)) {
                is ConfirmationUiModel.Location -> {
                    // A plain Location confirmation passes only the host name. The nested
                    // LocationOrPersonConfirmation.Location below goes to the other dialog
                    // instead.
                    guardEventsTypeCard.showApprovalForLocationDialog(dialogCommand.hostName)
                }
                is ConfirmationUiModel.Device,
                is ConfirmationUiModel.LocationOrPersonConfirmation.Person,
                is ConfirmationUiModel.LocationOrPersonConfirmation.Location -> {
                    // Device, person and location confirmations share one dialog that receives the
                    // navigation argument.
                    guardEventsTypeCard.showApprovalDialog(navigationArgument, dialogCommand.hostName)
                }
            }

        }
    }

    override fun showDialog(presentationDestination: PresentationDestination) {

    }

}
