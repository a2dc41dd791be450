package model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * What the motion alerts card (MotionAlertsStateCard) shows while motion alerts are on or off: its
 * text, icon and the icon's tint; FeatureStateToBooleanMapper reads Enabled as alerts on.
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
