/*
 * Builds a scrollable tab bar with no ripple and three tabs: sleep, readiness and activity. Each
 * tab uses a custom item layout whose text view holds the title. A nested listener with empty
 * callbacks lets callers override only the events they need.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R

class PersonWellBeingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs, 0) {

    init {
        tabRippleColor = null
        tabMode = TabLayout.MODE_SCROLLABLE

        // Tabs are added in list order, so positions 0, 1 and 2 map to these titles.
        val tabItems = listOf<String>(
            context.getString(R.string.personal_wellbeing_sleep_tab),
            context.getString(R.string.personal_wellbeing_readiness_tab),
            context.getString(R.string.personal_wellbeing_activity_tab)
        )

        tabItems
            .forEach {
                newTab()
                    .apply {
                        // The custom view must be set before the lookup below, which reads the
                        // title view from it.
                        setCustomView(R.layout.tab_layout_personal_wellbeing_item)
                    }.also { tab ->
                        tab.view.findViewById<TextView>(R.id.personal_wellbeing_tab).text = it
                    }.also(::addTab)
            }
    }

    /**
     * Open so that subclasses can override just the callbacks they use.
     */
    open class NoOpTabSelectedListener : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {}

        override fun onTabUnselected(tab: Tab) {}

        override fun onTabReselected(tab: Tab) {}
    }
}
