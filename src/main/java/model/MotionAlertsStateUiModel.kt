package model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * What the motion alerts card shows while motion alerts are on or off: its text, icon and the
 * icon's tint. Written from its callers (MotionAlertsStateCard, and FeatureStateToBooleanMapper,
 * which reads Enabled as alerts on); declared nowhere in the first commit. The texts, icons and
 * colours are chosen.
 */
sealed class MotionAlertsStateUiModel(
    @StringRes val textResId: Int,
    @DrawableRes val iconResId: Int,
    @ColorRes val colorResId: Int
) {
    object Enabled : MotionAlertsStateUiModel(
        R.string.motion_alerts_state_enabled,
        R.drawable.ic_notifications_enabled,
        R.color.good_600
    )

    object Disabled : MotionAlertsStateUiModel(
        R.string.motion_alerts_state_disabled,
        R.drawable.ic_notifications_disabled,
        R.color.grey
    )
}
