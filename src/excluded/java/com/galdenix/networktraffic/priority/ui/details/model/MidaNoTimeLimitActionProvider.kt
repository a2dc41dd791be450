package com.galdenix.networktraffic.priority.ui.details.model

import android.content.res.Resources
import app.actionsheet.items.ActionItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.TextOnlyItem
import com.plumewifi.plume.R

/**
 * Builds the action sheet for choosing how long a priority lasts.
 */
class MidaNoTimeLimitActionProvider(private val resources: Resources) {

    /**
     * The first entry is a plain heading with no click handler; each of the three options after it
     * passes its own time limit to onItemClicked, in the order three hours, six hours, end of day.
     */
    fun createActions(onItemClicked: (MidaNoTimeLimitUiModel) -> Unit): List<ActionItem> = listOf(
        TextOnlyItem(
            title = resources.getString(R.string.network_traffic_priority_timelimit_title),
            style = R.style.Heading_4M
        ),
        IconTextItem(
            iconRes = R.drawable.ic_clock,
            title = resources.getString(R.string.network_traffic_priority_three_hours_timelimit),
            onItemClicked = {
                onItemClicked(MidaNoTimeLimitUiModel.ThreeHours)
            },
            style = R.style.Body_1
        ),
        IconTextItem(
            iconRes = R.drawable.ic_clock_pause,
            title = resources.getString(R.string.network_traffic_priority_six_hours_timelimit),
            onItemClicked = {
                onItemClicked(MidaNoTimeLimitUiModel.SixHours)
            },
            style = R.style.Body_1
        ),
        IconTextItem(
            iconRes = R.drawable.ic_clock_refresh,
            title = resources.getString(R.string.network_traffic_priority_end_of_day_timelimit),
            onItemClicked = {
                onItemClicked(MidaNoTimeLimitUiModel.EndOfTheDay)
            },
            style = R.style.Body_1
        )
    )

}
