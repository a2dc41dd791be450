/*
 * Builds the action sheet for picking a time limit: a styled title row, then three icon rows for
 * three hours, six hours and end of day. Tapping a row passes the matching MidaNoTimeLimitUiModel
 * singleton to the caller's callback, so the sheet itself keeps no selection.
 */
package com.galdenix.networktraffic.priority.ui.details.model

import android.content.res.Resources
import app.actionsheet.items.ActionItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.TextOnlyItem
import com.plumewifi.plume.R

class MidaNoTimeLimitActionProvider(private val resources: Resources) {

    /**
     * Labels are looked up from resources each time this is called, not when the provider is
     * built; the title item has no click handler and only heads the list.
     */
    fun createActions(onItemClicked: (MidaNoTimeLimitUiModel) -> Unit): List<ActionItem> = listOf(
        TextOnlyItem(
            label = resources.getString(R.string.network_traffic_priority_timelimit_title),
            titleStyleResourceId = R.style.Heading_4M
        ),
        IconTextItem(
            iconResId = R.drawable.ic_clock,
            label = resources.getString(R.string.network_traffic_priority_three_hours_timelimit),
            onItemClicked = {
                onItemClicked(MidaNoTimeLimitUiModel.ThreeHours)
            },
            primaryLabelStyleResId = R.style.Body_1
        ),
        IconTextItem(
            iconResId = R.drawable.ic_clock_pause,
            label = resources.getString(R.string.network_traffic_priority_six_hours_timelimit),
            onItemClicked = {
                onItemClicked(MidaNoTimeLimitUiModel.SixHours)
            },
            primaryLabelStyleResId = R.style.Body_1
        ),
        IconTextItem(
            iconResId = R.drawable.ic_clock_refresh,
            label = resources.getString(R.string.network_traffic_priority_end_of_day_timelimit),
            onItemClicked = {
                onItemClicked(MidaNoTimeLimitUiModel.EndOfTheDay)
            },
            primaryLabelStyleResId = R.style.Body_1
        )
    )

}
