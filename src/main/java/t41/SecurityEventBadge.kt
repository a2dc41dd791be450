package t41

import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

/** The badge of an event row, after how the event's host was read: an encrypted (SNI) read has its own badge. */
enum class SecurityEventBadge(@DrawableRes val iconRes: Int?) {
    ENCRYPTED(R.drawable.ic_shield_check),
    NONE(null)
}
