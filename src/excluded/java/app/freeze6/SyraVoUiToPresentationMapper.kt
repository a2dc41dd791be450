package app.freeze6

import app.mapping4.PresentationMapper
import app.freeze.SyraVoUiModel
import app.freeze.presentation.SyraVoIntervalPresentationModel

class SyraVoUiToPresentationMapper(
    private val selectedDaysOfTheWeekUiToPresentationMapper: FreezeTimeToDomainMapper,
    private val timeValueUiToPresentationMapper: FreezeTimeToPresentationModelMapper
) : PresentationMapper<SyraVoUiModel, SyraVoIntervalPresentationModel>() {
    /**
     * Start comes from the freeze time and end from the unfreeze time; the reverse mapper relies
     * on the same pairing.
     */
    override fun map(input: SyraVoUiModel) =
        SyraVoIntervalPresentationModel(
            startTime = timeValueUiToPresentationMapper.map(input.newFreezeTime),
            endTime = timeValueUiToPresentationMapper.map(input.unFreezeTime),
            daysOfTheWeek = selectedDaysOfTheWeekUiToPresentationMapper.map(input.freezeRepeat)
        )
}
