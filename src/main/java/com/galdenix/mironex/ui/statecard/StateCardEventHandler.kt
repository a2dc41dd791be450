/*
 * Turns card commands into events sent to the parent fragment through the given
 * MiroNexStateCardView; showDialog does nothing.
 */
package com.galdenix.mironex.ui.statecard

import app.ui.support.CardCommandListener
import com.galdenix.mironex.presentation.statecard.StateCardState
import com.galdenix.mironex.ui.statecard.StateCardState as MiroNexStateCardViewEvent
import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination

internal class StateCardEventHandler(private val view: MiroNexStateCardView) :
    CardCommandListener {

    override fun showDialog(presentationDestination: PresentationDestination) {
    }

    /**
     * The parameter is typed ErrorState. Idle sends LoadingState.INSTANCE and Hidden sends
     * ErrorState.INSTANCE of the aliased ui StateCardState. Any other value sends nothing.
     */
    override fun navigateTo(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is StateCardState.Idle -> view.sendEventToParentFragment(MiroNexStateCardViewEvent.LoadingState.INSTANCE)
            is StateCardState.Hidden -> view.sendEventToParentFragment(MiroNexStateCardViewEvent.ErrorState.INSTANCE)
        }
    }
}
