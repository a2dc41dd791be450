/*
 * Describes the monitoring summary rows for streaming, gaming and video conferencing. Each
 * subclass fixes its own title string and icon drawable in its superclass call, so callers supply
 * only a subtitle and a QualityScore.
 */
package app.monitoring.summary

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * Subtitle and score are open so each data class can redeclare them as its own constructor
 * properties, which puts them in equals, copy and toString; title and icon stay out of those.
 */
sealed class SummaryItem(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    open val subtitle: String,
    open val performanceQualityScore: QualityScore
) {
    data class Streaming(
        override val subtitle: String,
        override val performanceQualityScore: QualityScore,
    ) : SummaryItem(
        titleResId = R.string.summary_item_streaming_title,
        iconResId = R.drawable.monitoring_summary_item_streaming,
        subtitle = subtitle,
        performanceQualityScore = performanceQualityScore
    )

    data class Gaming(
        override val subtitle: String,
        override val performanceQualityScore: QualityScore
    ) : SummaryItem(
        titleResId = R.string.summary_item_gaming_title,
        iconResId = R.drawable.monitoring_summary_item_gaming,
        subtitle = subtitle,
        performanceQualityScore = performanceQualityScore
    )

    data class VideoConferencing(
        override val subtitle: String,
        override val performanceQualityScore: QualityScore
    ) : SummaryItem(
        titleResId = R.string.summary_item_video_conferencing_title,
        iconResId = R.drawable.monitoring_summary_item_conferencing,
        subtitle = subtitle,
        performanceQualityScore = performanceQualityScore
    )
}
