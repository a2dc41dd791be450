package firmware

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * One pod's row on the firmware update screen: its icon, its state text and the colour of both, the
 * progress of the update (0 to 100) and whether the indeterminate progress bar runs.
 */
sealed class FirmwareUpdateState(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    @ColorRes val colorRes: Int,
    val progress: Int,
    val isProgressBarVisible: Boolean
) {
    /** Nothing has happened yet: the row keeps what the layout shows. */
    object Initial : FirmwareUpdateState(R.drawable.ic_clock, R.string.firmware_update_pod_waiting, R.color.connection_strength_calculating, 0, false)

    object Downloading : FirmwareUpdateState(R.drawable.ic_data_download, R.string.firmware_update_pod_downloading, R.color.cold, 33, true)

    object Updating : FirmwareUpdateState(R.drawable.ic_clock_refresh, R.string.firmware_update_pod_updating, R.color.cold, 66, true)

    object Updated : FirmwareUpdateState(R.drawable.ic_check_circle_green, R.string.firmware_update_pod_updated, R.color.connection_strength_excellent, 100, false)

    /** The update failed on the pod: the row shows its description instead of the progress. */
    object Stuck : FirmwareUpdateState(R.drawable.ic_check_circle_gray, R.string.firmware_update_pod_failed, R.color.connection_strength_poor, 0, false)
}
