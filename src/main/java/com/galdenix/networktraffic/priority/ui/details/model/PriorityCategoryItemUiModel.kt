/*
 * Describes the selectable priority category tiles. Each subtype fixes its own title, description
 * and icon resources and carries selection and prioritizing flags. The base class works out text,
 * icon and border colours and a background drawable from selection once, when it is built. These
 * derived fields are left out of the parcel, so they are worked out again when an instance is
 * rebuilt from it.
 */
package com.galdenix.networktraffic.priority.ui.details.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class PriorityCategoryItemUiModel(
    // A plain parameter, so the colours below read the value passed in rather than the
    // subtypes' overriding property (not yet set while this base is being built).
    isSelected: Boolean,
    open val isPrioritizing: Boolean,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int
) : Parcelable {

    /**
     * Subtypes override this with their own constructor property. That puts the flag in their
     * generated equals, copy and parcel code, while the base keeps its own copy from the
     * parameter.
     */
    open val isSelected: Boolean = isSelected

    /**
     * Fixed at construction, so changing selection needs a new instance, for example
     * copy(isSelected = true). Gaming(true, false) gets hot_600 for text, icon and border and the
     * selected background; Gaming(false, false) gets still_800 text, still_500 icon and still_300
     * border.
     */
    @IgnoredOnParcel
    val textColor = if (isSelected) R.color.hot_600 else R.color.still_800

    @IgnoredOnParcel
    val iconColor = if (isSelected) R.color.hot_600 else R.color.still_500

    @IgnoredOnParcel
    val borderColor = if (!isSelected) R.color.still_300 else R.color.hot_600

    @DrawableRes
    val backgroundRes = if (isSelected) {
        R.drawable.bg_priority_item_selected
    } else {
        R.drawable.bg_priority_item_unselected
    }

    @Parcelize
    object Default : PriorityCategoryItemUiModel(false, false, 0, 0, 0)

    @Parcelize
    data class Gaming(
        override val isSelected: Boolean,
        override val isPrioritizing: Boolean,
    ) : PriorityCategoryItemUiModel(
        isSelected,
        isPrioritizing,
        R.string.priority_category_gaming_title,
        R.string.priority_category_gaming_description,
        R.drawable.ic_network_traffic_priority_summary_gaming
    )

    @Parcelize
    data class Conferencing(
        override val isSelected: Boolean,
        override val isPrioritizing: Boolean,
    ) : PriorityCategoryItemUiModel(
        isSelected,
        isPrioritizing,
        R.string.priority_category_conferencing_title,
        R.string.priority_category_conferencing_description,
        R.drawable.ic_network_traffic_priority_summary_conferencing
    )

    @Parcelize
    data class Streaming(
        override val isSelected: Boolean,
        override val isPrioritizing: Boolean,
    ) : PriorityCategoryItemUiModel(
        isSelected,
        isPrioritizing,
        R.string.priority_category_streaming_title,
        R.string.priority_category_streaming_description,
        R.drawable.ic_network_traffic_priority_summary_streaming
    )

    @Parcelize
    data class Automated(
        override val isSelected: Boolean,
        override val isPrioritizing: Boolean,
    ) : PriorityCategoryItemUiModel(
        isSelected,
        isPrioritizing,
        R.string.priority_category_automated_title,
        R.string.priority_category_automated_description,
        R.drawable.ic_priority_automated
    )
}
