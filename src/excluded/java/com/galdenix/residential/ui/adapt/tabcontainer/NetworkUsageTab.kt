/*
 * Provides a tab view whose container, title and active-indicator children are looked up by id on
 * first use, and a flag that decides whether an indicator animation keeps looping. startAnimation
 * only installs the end listener and leaves the first start to the caller.
 */
package com.galdenix.residential.ui.adapt.tabcontainer

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import animation.IndicatorAnimation
import com.plumewifi.plume.R

internal class NetworkUsageTab(
    context: Context
) : LinearLayout(context) {

    /**
     * Each lookup runs once on first access, so these ids must already be in this view's hierarchy
     * by then.
     */
    private val networkTabView by lazy {
        findViewById<LinearLayout>(R.id.adapt_tab_view)
    }

    private val networkTitleTextView by lazy {
        findViewById<TextView>(R.id.network_title)
    }

    private val activeIndicator: ImageView by lazy {
        findViewById<ImageView>(R.id.network_usage_tab_active_indicator)
    }

    /**
     * Read by the end listener: setting it false stops the loop after the current run.
     */
    private var activeIndicatorVisible : Boolean = false

    private fun startAnimation(animation: IndicatorAnimation) {
        // Restarts the animation each time it ends while the indicator is active
        animation.setOnAnimationEndListener {
            if (activeIndicatorVisible) {
                animation.start()
            }
        }
    }
}
