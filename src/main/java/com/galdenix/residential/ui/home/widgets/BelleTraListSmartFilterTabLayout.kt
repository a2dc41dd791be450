/*
 * Builds a scrollable tab strip with three fixed filter tabs, each using a custom view whose label
 * comes from a string resource. Each selection is turned into one of three callbacks.
 * onTabSelected matches tabs by position, so the order of tabs added in init must stay in step
 * with it.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R

class BelleTraListSmartFilterTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs, 0), TabLayout.OnTabSelectedListener {

    var onAtHomeSelected: () -> Unit = {}
    var onJalroLioSelected: () -> Unit = {}
    var onAllEventsSelected: () -> Unit = {}

    init {
        tabRippleColor = null
        tabMode = MODE_SCROLLABLE
        tabGravity = GRAVITY_START
        // The order sets the positions: 0 is all events, 1 inside home and 2 outside home,
        // matching the when below.
        listOf(
            R.string.digital_security_event_list_smart_filter_label_all_events_tab_text,
            R.string.digital_security_event_list_smart_filter_label_inside_home_tab_text,
            R.string.digital_security_event_list_smart_filter_label_outside_home_tab_text
        ).map {
            resources.getString(it)
        }.forEach { tabItemView ->
            val tab = newTab()
            tab.setCustomView(R.layout.view_digital_security_event_list_smart_filter_tab_item)
            tab.customView!!.findViewById<TextView>(R.id.digital_security_event_list_smart_filter_tab).text =
                tabItemView
            addTab(tab)
        }
        // Added after the tabs, so the automatic selection of the first added tab fires no
        // callback.
        addOnTabSelectedListener(this)
    }

    override fun onTabUnselected(tab: Tab?) {
    }

    override fun onTabReselected(tab: Tab?) {
    }

    override fun onTabSelected(tab: Tab) {
        // Picks the callback by selectedTabPosition and ignores the tab argument. Selecting the
        // current tab again does nothing, because onTabReselected is empty.
        when (selectedTabPosition) {
            0 -> onAllEventsSelected()
            1 -> onAtHomeSelected()
            2 -> onJalroLioSelected()
            else -> {}
        }
    }
}
