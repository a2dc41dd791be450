/*
 * A TabLayout with day and week tabs built in a fixed order, so each tab's position equals its
 * index in filterTabs. Selections map the position back to a FilterTab for onItemSelected, and
 * setTabAt maps the other way.
 */
package com.galdenix.wifi.ui.sollerel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R
import network.outage.FilterTab

internal class SolleRelHistoryFilterTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs, 0), TabLayout.OnTabSelectedListener {

    private val filterTabs = listOf(FilterTab.HistoryFilterDay, FilterTab.HistoryFilterWeek)

    var onItemSelected: (FilterTab) -> Unit = {}

    init {
        tabRippleColor = null
        tabMode = MODE_FIXED
        tabGravity = GRAVITY_START
        filterTabs.forEach { filterTab ->
            newTab().apply {
                setCustomView(R.layout.tab_layout_network_outage_history_item)
                customView!!.findViewById<TextView>(R.id.history_tab).setText(filterTab.label)
            }.run(::addTab)
        }
        // Registered after the tabs are added, so the automatic selection of the first added tab
        // triggers no callback.
        addOnTabSelectedListener(this)
    }

    override fun onTabUnselected(tab: Tab?) = Unit

    override fun onTabSelected(tab: Tab) {
        // Reads selectedTabPosition instead of the tab argument.
        onItemSelected(filterTabs[selectedTabPosition])
    }

    override fun onTabReselected(tab: Tab?) = Unit

    fun setTabAt(filterTab: FilterTab) {
        // A FilterTab not in the list gives index -1, so getTabAt returns null and nothing is
        // selected. Selecting the current tab only reaches the empty onTabReselected.
        getTabAt(filterTabs.indexOf(filterTab))?.select()
    }
}
