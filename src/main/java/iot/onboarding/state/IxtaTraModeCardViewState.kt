/*
 * Holds one IxtaTraModePresentationModel as the ViewState for its card.
 */
package iot.onboarding.state

import app.valranor.contract.ViewState
import device.presentation2.IxtaTraModePresentationModel

data class IxtaTraModeCardViewState(
    val ixtaTraMode: IxtaTraModePresentationModel
) : ViewState
