/*
 * Converts the presentation-layer timeout card state into the UI-layer TimeoutCardState, one
 * branch per case. Active builds plural device text, a countdown label and decrement-button
 * settings from the remaining milliseconds. Idle turns its minutes into an interval string through
 * MinutesTimeoutToTimerIntervalStringMapper. Both branches turn people into PersonItems through
 * PersonTimeoutCardMapper, and the Resources instance is passed into every resulting state.
 */
package common.placeholder

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.timeout5.TimeoutCardState
import com.galdenix.common.presentation.resources.getStringWithOptionalValues
import com.plumewifi.plume.R
import java.util.concurrent.TimeUnit

class CardTimeoutStateMapper(
    private val resources: Resources,
    private val personTimeoutPresentationToUiMapper: PersonTimeoutCardMapper,
    private val minutesTimeoutToTimerIntervalStringPresentationToUiMapper: MinutesTimeoutToTimerIntervalStringMapper
) : app.common.mapper2.UiMapper<com.galdenix.wifi.presentation.timeout.card.TimeoutCardState, TimeoutCardState>() {

    override fun mapInput(input: com.galdenix.wifi.presentation.timeout.card.TimeoutCardState): TimeoutCardState {
        return when (input) {
            is com.galdenix.wifi.presentation.timeout.card.TimeoutCardState.Active -> {
                // Whole seconds, truncated: 90500 ms becomes 90.
                val duration = TimeUnit.MILLISECONDS.toSeconds(input.timeoutInMilliseconds)
                // deviceCount is passed twice: once to choose the plural form and once as the
                // format argument.
                val devicesText = resources.getQuantityString(
                    R.plurals.customized_home_freeze_idle_state_devices_count,
                    input.deviceCount,
                    input.deviceCount
                )
                val people = input.people.map {
                    // Active people are mapped with the flag false, which PersonTimeoutCardMapper
                    // turns into GuestPerson items.
                    personTimeoutPresentationToUiMapper.map(PersonTimeoutCardMapper.MapperInput(it, false))
                }
                // Strictly more than one minute left gives alpha 1 and an enabled decrement
                // button. Exactly 60000 ms or less gives 0.4 and a disabled button.
                val imageScale = if (input.millisUntilFinished > 60000) 1F else 0.4F
                val isTimerVisible = input.millisUntilFinished > 60000
                val remainingTimeLabel =
                    if (input.millisUntilFinished < 60000) {
                        // For example, 45000 ms gives "00:45".
                        input.millisUntilFinished.formatDuration()
                    } else {
                        input.millisUntilFinished.formatDuration().let {
                            // For example, 5400000 ms formats to "01:30:00", which is then
                            // inserted into the active-state label string.
                            resources.getStringWithOptionalValues(R.string.timeout_active_state_time_label, it)
                        }
                    }
                TimeoutCardState.Active(
                    resources = resources,
                    timeoutSeconds = duration,
                    deviceCountText = devicesText,
                    people = people,
                    decrementButtonAlpha = imageScale,
                    decrementButtonEnabled = isTimerVisible,
                    timeoutLabelText = remainingTimeLabel
                )
            }
            is com.galdenix.wifi.presentation.timeout.card.TimeoutCardState.Idle -> {
                // For example, 90 minutes becomes the hour string with 1 and 30.
                val duration = minutesTimeoutToTimerIntervalStringPresentationToUiMapper.map(input.timeoutMinutes)
                // Unlike Active, the raw count is passed through with no plural text.
                val devicesText = input.deviceCount
                // Idle people are mapped with the flag true, which gives OwnerPerson items.
                val people = input.people.map { personTimeoutPresentationToUiMapper.map(PersonTimeoutCardMapper.MapperInput(it, true)) }
                TimeoutCardState.Idle(
                    resources = resources,
                    timeoutIntervalDisplayTime = duration,
                    deviceCount = devicesText,
                    people = people
                )
            }
            is com.galdenix.wifi.presentation.timeout.card.TimeoutCardState.FirstTimeUserExperience -> TimeoutCardState.FirstTimeUserExperience(resources)
            is com.galdenix.wifi.presentation.timeout.card.TimeoutCardState.NotSet -> TimeoutCardState.NotSet(resources)
        }
    }

    // Formats milliseconds as HH:mm:ss from one hour on, otherwise as mm:ss
    fun Long.formatDuration(): String {
        // Example: 3725000 ms gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, so
        // "01:02:05". Below one hour the hour term subtracted below is 0, so 125000 ms gives
        // "02:05".
        return if (this >= TimeUnit.HOURS.toMillis(1)) {
            val hours = TimeUnit.MILLISECONDS.toHours(this)
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(this)
                )
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(this)
                )
            "%02d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(this)
                )
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(this)
                )
            "%02d:%02d".format(minutes, seconds)
        }
    }
}
