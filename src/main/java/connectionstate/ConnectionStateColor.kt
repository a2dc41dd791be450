package connectionstate

import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * What the motion settings card's on/off row shows for a motion status: its title and description,
 * whether the switch is on, and whether the status is still loading (progress instead of switch).
 */
sealed class ConnectionStateColor(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val checked: Boolean,
    val loading: Boolean
) {
    object Detecting : ConnectionStateColor(
        R.string.motion_settings_card_motion_on_title,
        R.string.sense_subscription_information_subtitle,
        checked = true,
        loading = false
    )

    object Idle : ConnectionStateColor(
        R.string.live_motion_card_title_motion_turned_off,
        R.string.sense_subscription_information_subtitle,
        checked = false,
        loading = false
    )

    object Stopped : ConnectionStateColor(
        R.string.live_motion_card_title_motion_not_ready,
        R.string.live_motion_card_subtitle_motion_not_ready,
        checked = false,
        loading = true
    )
}
