/*
 * A wrap-content tooltip box shown under a graph. The init block sets its size and background and
 * inflates its layout into itself. The title property then reads or writes the inflated title
 * view, which is looked up lazily on first use.
 */
package com.galdenix.common.ui.graph.view

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout

class GraphBottomToolTipView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.bg_graph_bottom_tool_tip)
        inflateLayout(R.layout.view_graph_bottom_tool_tip, true)
    }

    private val titleView: TextView by lazy { findViewById(R.id.graph_bottom_tool_tip_x_title) }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }
}
