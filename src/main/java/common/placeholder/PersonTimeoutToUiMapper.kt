package common.placeholder

import app.common.mapper2.UiMapper
import app.timeout5.PersonTimeOutUiModel
import com.galdenix.wifi.presentation.timeout.person.PersonTimeoutItem

class PersonTimeoutToUiMapper : UiMapper<PersonTimeoutItem.PersonTimeoutState, PersonTimeOutUiModel>() {
    /**
     * The source field timeLeftInSeconds maps to timeLeftSeconds; all other fields keep their
     * names.
     */
    override fun mapInput(input: PersonTimeoutItem.PersonTimeoutState): PersonTimeOutUiModel {
        return PersonTimeOutUiModel(
            input.timeLeftInSeconds,
            input.updateFreeze,
            input.isDecreaseTimeLoading,
            input.isIncreaseTimeLoading
        )
    }
}
