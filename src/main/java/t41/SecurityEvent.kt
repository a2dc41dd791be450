package t41

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.galdenix.wifi.ui.torrenix.SecurityEventViewHolder
import com.plumewifi.plume.R
import securityevent.SecurityEventPresentation

/**
 * One row of the protected events list: the texts, badge, dot colours and action the row shows, and the
 * presentation it came from.
 */
class SecurityEvent(
    val presentation: SecurityEventPresentation,
    @StringRes private val titleRes: Int,
    private val titleArguments: List<String>,
    private val descriptionText: String,
    private val nameText: String,
    private val dateText: String,
    private val timeText: String,
    private val badge: SecurityEventBadge,
    @ColorRes private val dotColorRes: Int,
    @ColorRes private val dotStrokeColorRes: Int,
    private val action: SecurityEventAction,
) {
    @DrawableRes
    val fallbackIconRes: Int = R.drawable.ic_shield

    fun badgeStyle(): SecurityEventBadge = badge

    fun datestamp(): String = dateText

    fun timestamp(): String = timeText

    fun nameLabel(): String = nameText

    fun title(resources: Resources): String = resources.getString(titleRes, *titleArguments.toTypedArray())

    fun description(): String = descriptionText

    @ColorRes
    fun dotColor(): Int = dotColorRes

    @ColorRes
    fun dotStrokeColor(): Int = dotStrokeColorRes

    fun action(): SecurityEventAction = action

    internal fun applyBadgeClick(holder: SecurityEventViewHolder) = holder.onSecurityBadgeClicked(badge)

    internal fun applyActionClick(holder: SecurityEventViewHolder) = holder.onSpecialActionClicked(this)

    /** Shows the action label only when the event offers an action. */
    internal fun binder(): SecurityEventBinder = SecurityEventBinder { holder ->
        holder.actionLabel.isVisible = action !is SecurityEventAction.None
    }

    /** Called once the row shows this event; the row needs nothing more. */
    internal fun onBound(holder: SecurityEventViewHolder) = Unit
}

internal fun interface SecurityEventBinder {
    fun bind(holder: SecurityEventViewHolder)
}
