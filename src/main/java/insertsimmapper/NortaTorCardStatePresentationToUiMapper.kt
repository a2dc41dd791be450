package insertsimmapper

import app.common.mapper2.UiMapper
import insertsimpresentation.NortaTorState

/**
 * Maps the insert-SIM state to the screen: the ready action while the user inserts the card, the progress while
 * the gateway looks for it.
 */
class NortaTorCardStatePresentationToUiMapper :
    UiMapper<NortaTorState, NortaTorCardStatePresentationToUiMapper.UiModel>() {

    data class UiModel(val readyActionVisible: Boolean, val progressVisible: Boolean)

    override fun mapInput(input: NortaTorState): UiModel = when (input) {
        NortaTorState.Idle -> UiModel(readyActionVisible = true, progressVisible = false)
        NortaTorState.Waiting -> UiModel(readyActionVisible = false, progressVisible = true)
    }
}
