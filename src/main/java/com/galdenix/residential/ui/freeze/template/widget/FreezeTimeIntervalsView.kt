/*
 * Shows a freeze schedule as a collapsible section, with a header (calendar icon and title) above
 * a card of time intervals. Everything except the schedule data is set up once in init, and
 * setSchedule only passes the model on to the card.
 */
package com.galdenix.residential.ui.freeze.template.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.galdenix.wifi.ui.freeze.model.SyraVoCardUiModel
import com.galdenix.wifi.ui.freeze.schedule.SyraVoCardView
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout

class FreezeTimeIntervalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val headerView: SyraVoDetailsSectionHeaderView by lazy {
        findViewById<SyraVoDetailsSectionHeaderView>(R.id.freeze_schedule_details_time_header)
    }
    private val syraVoTimeIntervals: SyraVoCardView by lazy {
        findViewById<SyraVoCardView>(R.id.freeze_schedule_details_time_intervals)
    }

    init {
        // Inflation comes first because the lazy header and card lookups below need these children
        // to exist.
        inflateLayout(R.layout.view_freeze_schedule_details_time_interval, true)
        orientation = VERTICAL
        // Zero elevation draws the card with no shadow inside this section.
        syraVoTimeIntervals.setCardElevation(0.0f)
        headerView.setIconResourceId(R.drawable.ic_calender)
        // The title is read from resources once here and does not change with the bound schedule.
        headerView.resources.getString(R.string.freeze_schedule_details_view_schedule_title).let(headerView::setTitleText)
        // Collapsing hides only the card; the header stays visible so it can be expanded again.
        headerView.onCollapseStateChanged = { isCollapsed ->
            syraVoTimeIntervals.visibility = if (isCollapsed) GONE else VISIBLE
        }
    }

    fun setSchedule(syraVo: SyraVoCardUiModel) {
        syraVoTimeIntervals.bindSchedule(syraVo)
    }
}
