/*
 * Scrollable tab strip offering daily, weekly and monthly history filters. Each tab is built from
 * a custom item layout whose text view shows the localized label, and tabs are added in list
 * order.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R

internal class HistoryFilterTabLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : TabLayout(
    context,
    attr,
    0
) {
    init {
        tabRippleColor = null
        tabMode = MODE_SCROLLABLE
        val filterList = listOf(
            R.string.network_speed_history_daily_tab,
            R.string.network_speed_history_weekly_tab,
            R.string.network_speed_history_monthly_tab
        ).map { resources.getString(it) }

        filterList.forEach { buttonName ->
            newTab().apply {
                setCustomView(R.layout.tab_layout_apply_filter_history_item)
                // customView is non-null right after setCustomView, so the !! holds here. The
                // label goes into the layout's own TextView rather than the tab's default text.
                customView!!.findViewById<TextView>(R.id.apply_filter_history_tab).text =
                    buttonName
                addTab(this)
            }
        }
    }
}
