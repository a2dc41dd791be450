package com.galdenix.mironex.ui.statecard

import app.ui.support.CardCommandListener
import com.galdenix.mironex.presentation.statecard.StateCardState
import dialog.ErrorState
import app.common.navigation.PresentationDestination

/**
 * Turns dialog commands into events for the parent fragment of the card view.
 */
internal class StateCardEventHandler(private val view: MiroNexStateCardView) :
    CardCommandListener {

    /**
     * Navigation requests are ignored by this handler.
     */
    override fun handlePresentationDestination(presentationDestination: PresentationDestination) {
    }

    override fun handleDialogCommand(dialogCommand: ErrorState) {
        // Only the Idle and Hidden card states produce an event; any other command is dropped
        // silently.
        when (dialogCommand) {
            is StateCardState.Idle -> view.sendEventToParentFragment(MiroNexStateCardViewEvent.LoadingState)
            is StateCardState.Hidden -> view.sendEventToParentFragment(MiroNexStateCardViewEvent.ErrorState)
        }
    }
}
