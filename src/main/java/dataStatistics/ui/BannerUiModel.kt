/*
 * Describes the quarantine banner for a device. Each subtype fixes its text, colors and flags
 * once, through one of two base constructors, so the values never change after creation.
 */
package dataStatistics.ui

import android.content.res.Resources
import androidx.annotation.ColorRes
import com.plumewifi.plume.R

sealed class BannerUiModel {
    val title: String
    val subtitle: String
    @ColorRes
    val backgroundColor: Int
    @ColorRes
    val textColor: Int
    val isDismissible: Boolean
    val isInteractive: Boolean

    // Empty banner without any content
    constructor() {
        title = ""
        subtitle = ""
        backgroundColor = 0
        textColor = 0
        isDismissible = false
        isInteractive = false
    }

    /**
     * Content banners always get white text and are interactive but not dismissible; the caller
     * supplies only the text and the background color.
     */
    constructor(title: String, subtitle: String, @ColorRes backgroundColor: Int) {
        this.title = title
        this.subtitle = subtitle
        this.backgroundColor = backgroundColor
        textColor = R.color.white
        isDismissible = false
        isInteractive = true
    }

    /**
     * Uses the empty constructor, so it has blank text, zero color ids and no interaction.
     */
    object Unquarantined : BannerUiModel()

    data class Quarantined(val resources: Resources) : BannerUiModel(
        title = resources.getString(R.string.banner_device_quarantined_title),
        subtitle = resources.getString(R.string.banner_device_quarantined_subtitle),
        R.color.device_quarantined_background_color
    )

    /**
     * The minutes are formatted into the subtitle as a string argument, so 15 becomes "15" in the
     * text.
     */
    data class LimitedUnquarantined(
        val resources: Resources,
        val remainingTimeInMinutes: Long
    ) : BannerUiModel(
        title = resources.getString(R.string.banner_quarantine_suspended_title),
        subtitle = resources.getString(
            R.string.banner_quarantine_suspended_subtitle,
            remainingTimeInMinutes.toString(),
        ),
        R.color.hot_500
    )
}
