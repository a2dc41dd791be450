/*
 * Shows a square settings card with a node's icon, title and subtitle, each text with its own
 * colour. Construction inflates the layout and gives this view the default card background.
 * bindNode then fills the three child views, which are found lazily on their first use after
 * inflation.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.settings.SettingsNodeCardViewBase
import app.ui.view2.setImageResourceSafe
import app.ui.view2.setTextColorRes
import inflation.inflateView
import com.plumewifi.plume.R

class SettingsNodeCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : SettingsNodeCardViewBase(context, attributeSet, 0) {

    private val nodeIconView by lazy { findViewById<ImageView>(R.id.settings_node_icon) }
    private val nodeTitleView by lazy { findViewById<TextView>(R.id.settings_node_title) }
    private val nodeSubtitleView by lazy { findViewById<TextView>(R.id.settings_node_subtitle) }

    init {
        inflateView(R.layout.view_settings_node_card, true)
        // This background goes on the root view itself, so the whole card shares one background.
        setBackgroundResource(R.drawable.bg_settings_card)
    }

    // Keeps the card square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height ignores heightMeasureSpec and copies the measured width.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    /**
     * Overwrites all three child views on every call, so a card bound again keeps nothing from its
     * previous node.
     */
    fun bindNode(
        nodeIconRid: Int,
        nodeTitle: String,
        nodeSubtitle: String,
        nodeTitleColor: Int,
        nodeSubtitleColor: Int
    ) {
        nodeTitleView.apply {
            text = nodeTitle
            setTextColorRes(nodeTitleColor)
        }
        nodeSubtitleView.apply {
            text = nodeSubtitle
            setTextColorRes(nodeSubtitleColor)
        }
        nodeIconView.setImageResourceSafe(nodeIconRid)
    }
}
