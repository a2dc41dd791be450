package dornenix.mapping

import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

/**
 * A notification switch's state to the icon its card shows (for the people and private Wi-Fi
 * notification cards).
 */
class NotificationSettingsPresentationToUiMapper {

    fun map(isEnabled: Boolean) = NotificationSettingsUiModel(
        if (isEnabled) R.drawable.ic_notifications_enabled else R.drawable.ic_notifications_disabled
    )

    data class NotificationSettingsUiModel(@DrawableRes val iconResId: Int)
}
