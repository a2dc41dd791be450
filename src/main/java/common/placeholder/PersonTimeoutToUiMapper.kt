package common.placeholder

import app.common.mapper2.UiMapper
import app.timeout5.PersonTimeOutUiModel
import com.galdenix.wifi.presentation.timeout.person.PersonTimeoutItem

class PersonTimeoutToUiMapper : UiMapper<PersonTimeoutItem.PersonTimeoutState, PersonTimeOutUiModel>() {
    /**
     * Each source field is passed in the order of the Java constructor's parameters (Java takes no
     * named arguments).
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
