package timeoutmapper

import app.analytics.events.Card.ViewCard.TimeOutCard.TimeOutState
import com.galdenix.wifi.presentation.timeout.person.PersonTimeoutItem

/**
 * The analytics state of PersonDetailsTimeoutCardView's view state, as the card shows it: Idle
 * hides the card (no timeout), Loading reads "Frozen until midnight", Empty reads "Frozen
 * indefinitely", and a running timeout is the person's timeout.
 */
class TimeoutToAnalyticStateMapper {
    fun map(viewState: PersonTimeoutItem): TimeOutState = when (viewState) {
        is PersonTimeoutItem.PersonTimeoutState -> TimeOutState.PersonTimeoutState
        is PersonTimeoutItem.Loading -> TimeOutState.FrozenUntilMidnightState
        is PersonTimeoutItem.Empty -> TimeOutState.IndefiniteState
        else -> TimeOutState.NoTimeoutState
    }
}
