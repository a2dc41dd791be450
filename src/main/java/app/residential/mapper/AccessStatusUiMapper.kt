/*
 * Converts the household pause model into the device UI pause state; only a timed pause carries
 * data, its minute count turned into text.
 */
package app.residential.mapper

import app.common.mapper2.UiMapper
import app.devices.ui.PauseState
import app.household.presentation.PausePresentationModel

class AccessStatusUiMapper : UiMapper<PausePresentationModel, PauseState>() {

    /**
     * The when has no else, so it must cover every input case; a timed pause of 15 minutes gives
     * remainingMinutesText "15".
     */
    override fun mapInput(input: PausePresentationModel): PauseState = when (input) {
        PausePresentationModel.Running -> PauseState.Running
        is PausePresentationModel.TimedPause -> PauseState.Timeout(
            remainingMinutesText = input.minutes.toString()
        )

        PausePresentationModel.Stopped -> PauseState.Stopped
        PausePresentationModel.Idle -> PauseState.Idle
    }
}
