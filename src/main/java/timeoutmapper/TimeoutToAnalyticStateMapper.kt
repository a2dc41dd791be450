package timeoutmapper

import app.analytics.events.Card.ViewCard.TimeOutCard.TimeOutState
import com.galdenix.wifi.presentation.timeout.person.PersonTimeoutItem

/**
 * Written for the build from its caller (PersonDetailsTimeoutCardView; the first commit lacks it):
 * the analytics state of the card's view state, as the card shows it: Idle hides the card (no
 * timeout), Loading reads "Frozen until midnight", Empty reads "Frozen indefinitely", and a running
 * timeout is the person's timeout.
 */
class TimeoutToAnalyticStateMapper {
    fun map(viewState: PersonTimeoutItem): TimeOutState = when (viewState) {
        is PersonTimeoutItem.PersonTimeoutState -> TimeOutState.PersonTimeoutState
        is PersonTimeoutItem.Loading -> TimeOutState.FrozenUntilMidnightState
        is PersonTimeoutItem.Empty -> TimeOutState.IndefiniteState
        else -> TimeOutState.NoTimeoutState
    }
}
