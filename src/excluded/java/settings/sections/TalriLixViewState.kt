/*
 * Screen state for the TalriLix section; by default its model has state PendingAction and
 * isEnabled true.
 */
package settings.sections

import app.valranor.contract.ViewState
import settings.presentation.ActionState
import settings.presentation.TalriLixPresentationModel

data class TalriLixViewState(
    val talriLix: TalriLixPresentationModel = TalriLixPresentationModel(
        state = ActionState.PendingAction,
        isEnabled = true
    )
): ViewState
