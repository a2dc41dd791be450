/*
 * Turns a ModeState into what the enablement card shows: its text, colour, spinner and switch.
 * Only Idle shows the switch on, only Paused shows the spinner, and every other state gets the
 * disabled text.
 */
package enablementmapper

import android.content.res.Resources
import app.mode.ModeState
import com.plumewifi.plume.R
import enablementmodel.MidaNoEnablementUiModel

/**
 * Maps the traffic priority enablement state (see mapper2.NetworkAwarenessStateMapper: Idle = on,
 * Active = off, Paused = updating, Stopped = error) to what the enablement card shows.
 */
class NetworkTrafficPriorityEnablementUiModelMapper(private val resources: Resources) {

    /**
     * Idle, Paused and Stopped are matched by type. Any other state, including a ModeState subtype
     * added later, falls into else and shows as disabled with no spinner. For example, Stopped
     * gives the error text in the hot colour with the switch off.
     */
    fun map(state: ModeState): MidaNoEnablementUiModel = when (state) {
        is ModeState.Idle -> MidaNoEnablementUiModel(
            message = resources.getString(R.string.network_traffic_priority_awareness_enabled_message),
            messageColor = R.color.good_600,
            showLoading = false,
            isEnabled = true,
        )
        is ModeState.Paused -> MidaNoEnablementUiModel(
            message = resources.getString(R.string.network_traffic_priority_awareness_updating_message),
            messageColor = R.color.grey,
            showLoading = true,
            isEnabled = false,
        )
        is ModeState.Stopped -> MidaNoEnablementUiModel(
            message = resources.getString(R.string.network_traffic_priority_awareness_enablement_error_message),
            messageColor = R.color.hot_600,
            showLoading = false,
            isEnabled = false,
        )
        else -> MidaNoEnablementUiModel(
            message = resources.getString(R.string.network_traffic_priority_awareness_disabled_message),
            messageColor = R.color.grey_dark,
            showLoading = false,
            isEnabled = false,
        )
    }
}
