/*
 * Defines a closed set of display states for a traffic-priority summary card, each fixing its
 * text, colours, icon, background, flags and PriorityStyle. A renderer can switch on the sealed
 * type or read the shared base properties directly. Fixed states are singleton objects. States
 * that carry a device, person, category or caller-built subtitle are data classes that pass those
 * values up to the base constructor. Where such a state supplies its own text, the matching
 * resource ids are -1 and the title and subtitle strings hold the text.
 */
package app.caldanor

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * Every property is read-only and set once at construction. title, subtitle and imageUrl default
 * to empty strings, isActionable to true and isHighlighted to false, so only states that differ
 * set them. subtitle and imageUrl are open so subtypes can expose their own constructor values
 * through them.
 */
sealed class TrafficPrioritySummaryUiModel(
    @StringRes val titleResId: Int,
    val title: String = "",
    @StringRes val subtitleResId: Int,
    open val subtitle: String = "",
    @ColorRes val textColorResId: Int,
    @ColorRes val backgroundColorResId: Int,
    @DrawableRes val iconResId: Int,
    open val imageUrl: String = "",
    val isEnabled: Boolean,
    val isActionable: Boolean = true,
    val isClickable: Boolean,
    val isOn: Boolean,
    val isVisible: Boolean,
    val isHighlighted: Boolean = false,
    @DrawableRes val backgroundResId: Int,
    val style: PriorityStyle,
) {
    /**
     * Shares its title and subtitle resources with AutomatedEnabledPriority but uses the muted
     * still colours, DefaultStyle and the read-only background. It stays clickable while isOn and
     * isVisible are false.
     */
    object AutomatedReadOnlyPriority : TrafficPrioritySummaryUiModel(
        titleResId = R.string.traffic_boost_current_priority_label,
        subtitleResId = R.string.traffic_boost_automated_priority_label,
        textColorResId = R.color.still_500,
        backgroundColorResId = R.color.still_800,
        iconResId = R.drawable.ic_priority_automated_read_only,
        isEnabled = false,
        isClickable = true,
        isOn = false,
        isVisible = false,
        backgroundResId = R.drawable.bg_priority_summary_read_only,
        style = PriorityStyle.DefaultStyle,
    )

    /**
     * Same labels as the read-only automated state, but with hot colours, AccentStyle, and isOn
     * and isVisible true; isEnabled remains false.
     */
    object AutomatedEnabledPriority : TrafficPrioritySummaryUiModel(
        titleResId = R.string.traffic_boost_current_priority_label,
        subtitleResId = R.string.traffic_boost_automated_priority_label,
        textColorResId = R.color.hot_50,
        backgroundColorResId = R.color.hot_300,
        iconResId = R.drawable.ic_priority_summary_automated,
        isEnabled = false,
        isClickable = true,
        isOn = true,
        isVisible = true,
        backgroundResId = R.drawable.bg_priority_summary,
        style = PriorityStyle.AccentStyle,
    )

    /**
     * The title comes from deviceName and the icon from deviceIconResourceId, so both text
     * resource ids are -1. Because subtitle is a constructor property overriding the base one,
     * reading subtitle returns this value, and it takes part in equals, hashCode and copy.
     */
    data class DevicePriorityEnabled(
        val deviceName: String,
        val deviceIconResourceId: Int,
        override val subtitle: String,
    ) : TrafficPrioritySummaryUiModel(
        titleResId = -1,
        title = deviceName,
        subtitleResId = -1,
        subtitle = subtitle,
        textColorResId = R.color.hot_50,
        backgroundColorResId = R.color.hot_300,
        iconResId = deviceIconResourceId,
        isEnabled = true,
        isClickable = true,
        isOn = true,
        isVisible = true,
        backgroundResId = R.drawable.bg_priority_summary,
        style = PriorityStyle.AccentStyle,
    )

    /**
     * The only state that sets isHighlighted. iconResId is -1 because the picture comes from
     * personImageUrl rather than a drawable.
     */
    data class PersonPriorityEnabled(
        val personName: String,
        val personImageUrl: String,
        override val subtitle: String,
    ) : TrafficPrioritySummaryUiModel(
        titleResId = -1,
        title = personName,
        subtitleResId = -1,
        subtitle = subtitle,
        textColorResId = R.color.hot_50,
        backgroundColorResId = R.color.hot_300,
        iconResId = -1,
        imageUrl = personImageUrl,
        isEnabled = true,
        isClickable = true,
        isOn = true,
        isVisible = true,
        isHighlighted = true,
        backgroundResId = R.drawable.bg_priority_summary,
        style = PriorityStyle.AccentStyle,
    ) {
        // Makes imageUrl read personImageUrl from this instance, the same value handed to the base
        // constructor.
        override val imageUrl: String
            get() = personImageUrl
    }

    /**
     * Title and icon resources are taken from the supplied CategorySummaryUiState, while the title
     * string keeps its empty default. Only the subtitle is plain text from the caller.
     */
    data class CategoryPriorityEnabled(
        val category: CategorySummaryUiState,
        override val subtitle: String,
    ) : TrafficPrioritySummaryUiModel(
        titleResId = category.titleResId,
        subtitleResId = -1,
        subtitle = subtitle,
        textColorResId = R.color.hot_50,
        backgroundColorResId = R.color.hot_300,
        iconResId = category.iconResId,
        isEnabled = true,
        isClickable = true,
        isOn = true,
        isVisible = true,
        backgroundResId = R.drawable.bg_priority_summary,
        style = PriorityStyle.AccentStyle,
    )

    /**
     * Only the subtitle varies; the title and camera icon are fixed resources. Unlike the device,
     * person and category states, isEnabled is false here, though the card is still on, visible
     * and clickable.
     */
    data class ValneTorEnabled(
        override val subtitle: String,
    ) : TrafficPrioritySummaryUiModel(
        titleResId = R.string.traffic_boost_automated_home_security_label,
        subtitleResId = -1,
        subtitle = subtitle,
        textColorResId = R.color.hot_50,
        backgroundColorResId = R.color.hot_300,
        iconResId = R.drawable.ic_priority_summary_camera,
        isEnabled = false,
        isClickable = true,
        isOn = true,
        isVisible = true,
        backgroundResId = R.drawable.bg_priority_summary,
        style = PriorityStyle.AccentStyle,
    )

    /**
     * Both disabled states share the title, still colours, lock icon and basic background, and
     * neither is clickable. They differ only in subtitle resource and isOn, which is true here.
     */
    object DisabledEnablePriority : TrafficPrioritySummaryUiModel(
        titleResId = R.string.traffic_boost_disabled_title,
        subtitleResId = R.string.traffic_boost_disabled_subtitle_enable_action,
        textColorResId = R.color.still_800,
        backgroundColorResId = R.color.still_400,
        iconResId = R.drawable.ic_priority_lock,
        isEnabled = false,
        isClickable = false,
        isOn = true,
        isVisible = true,
        backgroundResId = R.drawable.bg_priority_summary_basic,
        style = PriorityStyle.DefaultStyle,
    )

    /**
     * Same as DisabledEnablePriority apart from the blocked subtitle and isOn being false.
     */
    object DisabledBlockedPriority : TrafficPrioritySummaryUiModel(
        titleResId = R.string.traffic_boost_disabled_title,
        subtitleResId = R.string.traffic_boost_disabled_subtitle_blocked,
        textColorResId = R.color.still_800,
        backgroundColorResId = R.color.still_400,
        iconResId = R.drawable.ic_priority_lock,
        isEnabled = false,
        isClickable = false,
        isOn = false,
        isVisible = true,
        backgroundResId = R.drawable.bg_priority_summary_basic,
        style = PriorityStyle.DefaultStyle,
    )

    /**
     * Uses one string resource for both title and subtitle, a white background and ReadOnlyStyle.
     * It is the only state that sets isActionable to false.
     */
    object BasicModePriority : TrafficPrioritySummaryUiModel(
        titleResId = R.string.traffic_boost_basic_mode_description,
        subtitleResId = R.string.traffic_boost_basic_mode_description,
        textColorResId = R.color.still_800,
        backgroundColorResId = R.color.white,
        iconResId = R.drawable.ic_priority_lock,
        isEnabled = false,
        isActionable = false,
        isClickable = false,
        isOn = false,
        isVisible = true,
        backgroundResId = R.drawable.bg_priority_summary_basic,
        style = PriorityStyle.ReadOnlyStyle,
    )

    /**
     * Every resource id is 0 and the strings keep their empty defaults, so a renderer reading this
     * state finds no text, colour, icon or background resource, yet isOn and isVisible are true.
     */
    object UnsetPriority : TrafficPrioritySummaryUiModel(
        titleResId = 0,
        subtitleResId = 0,
        textColorResId = 0,
        backgroundColorResId = 0,
        iconResId = 0,
        isEnabled = false,
        isClickable = false,
        isOn = true,
        isVisible = true,
        backgroundResId = 0,
        style = PriorityStyle.DefaultStyle,
    )
}
