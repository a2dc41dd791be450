package app.caldanor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * The prioritized traffic category as the summary card shows it: its title and icon.
 */
sealed class CategorySummaryUiState(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int
) {
    /** Automatic (default) priority. */
    object First : CategorySummaryUiState(
        titleResId = R.string.priority_category_automated_title,
        iconResId = R.drawable.ic_priority_summary_automated
    )

    /** Video conferencing. */
    object Second : CategorySummaryUiState(
        titleResId = R.string.priority_category_conferencing_title,
        iconResId = R.drawable.ic_network_traffic_priority_summary_conferencing
    )

    /** Gaming. */
    object Third : CategorySummaryUiState(
        titleResId = R.string.priority_category_gaming_title,
        iconResId = R.drawable.ic_network_traffic_priority_summary_gaming
    )

    /** Streaming. */
    object Fourth : CategorySummaryUiState(
        titleResId = R.string.priority_category_streaming_title,
        iconResId = R.drawable.ic_network_traffic_priority_summary_streaming
    )
}
