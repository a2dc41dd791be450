/*
 * A vertical tooltip box shown above a graph, holding a title and a subtitle from its inflated
 * layout. Setting layoutGravity swaps the background drawable and aligns both texts. setData
 * copies a TopToolTipUiModel's two strings into those views.
 */
package com.galdenix.common.ui.graph.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.plumewifi.plume.R
import ui.tooltip.TopToolTipUiModel
import inflation.inflateView as inflateLayout

class GraphTopToolTipView(context: Context) : LinearLayout(context, null, 0) {

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_graph_top_tool_tip_left)
        inflateLayout(R.layout.view_graph_top_tool_tip, true)
    }

    /**
     * These lookups run on first access, after init has inflated the layout, and both views must
     * exist there.
     */
    private val titleView: TextView by lazy { findViewById(R.id.graph_top_tool_tip_title) }
    private val subTitleView: TextView by lazy { findViewById(R.id.graph_top_tool_tip_subtitle) }

    /**
     * The initial LEFT value skips the setter, so it relies on init having set the matching left
     * background.
     */
    var layoutGravity = Gravity.LEFT
        set(value) {
            // LEFT and RIGHT each get their own drawable, and any other value, such as CENTER,
            // gets the center one.
            setBackgroundResource(
                when (value) {
                    Gravity.LEFT -> R.drawable.bg_graph_top_tool_tip_left
                    Gravity.RIGHT -> R.drawable.bg_graph_top_tool_tip_right
                    else -> R.drawable.bg_graph_top_tool_tip_center
                }
            )
            titleView.gravity = value
            subTitleView.gravity = value
            field = value
        }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var subTitle: String
        get() = subTitleView.text.toString()
        set(value) {
            subTitleView.text = value
        }

    fun setData(topToolTipModel: TopToolTipUiModel) {
        title = topToolTipModel.title
        subTitle = topToolTipModel.subTitle
    }
}
