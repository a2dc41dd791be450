package fennorex

import app.valranor.contract.ViewState
import flex.connection.NorbeVanStatusPresentationModel

/**
 * Starts with NorbeVanStatusPresentationModel.Default until a real status is set.
 */
data class FlexServicesStatusCardViewModelViewState(
    val norbeVanStatus: NorbeVanStatusPresentationModel = NorbeVanStatusPresentationModel.Default,
) : ViewState
