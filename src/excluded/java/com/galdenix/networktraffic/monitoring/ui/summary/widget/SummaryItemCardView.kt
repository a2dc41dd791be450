/*
 * Inflates the summary card layout into this card at construction, then shows one SummaryItem
 * through bindCategory. The item sets the icon, a localized title, the plain subtitle text and a
 * quality label. The child views are found lazily, so they resolve only after the layout exists.
 */
package com.galdenix.networktraffic.monitoring.ui.summary.widget

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import cardview.BaseCardView
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads
import app.monitoring.summary.SummaryItem

class SummaryItemCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(context, attrs, 0) {

    /**
     * These lookups must stay lazy. Property initializers and the init block run in source order,
     * so an eager findViewById here would run before inflateView adds the children.
     */
    private val categoryIconView by lazy {
        findViewById<ImageView>(R.id.network_monitoring_summary_item_card_icon)
    }

    private val categoryTitleView by lazy {
        findViewById<TextView>(R.id.network_monitoring_summary_item_card_title_label)
    }

    private val categorySubtitleView by lazy {
        findViewById<TextView>(R.id.network_monitoring_summary_item_card_subtitle_label)
    }

    private val categoryConnectionStrengthView by lazy {
        findViewById<TextView>(R.id.network_monitoring_summary_item_card_connection_strength_view)
    }

    init {
        this.inflateView(R.layout.card_view_summary,
            true
        )
    }

    /**
     * Overwrites every field on each call, so a recycled card can be rebound without clearing it
     * first.
     */
    fun bindCategory(category: SummaryItem) {
        categoryIconView.setImageResource(category.iconResId)
        categoryTitleView.setText(resources.getString(category.titleResId))
        categorySubtitleView.text = category.subtitle
        with(categoryConnectionStrengthView) {
            // The label text and its background both come from the same score, so they always stay
            // paired.
            text = resources.getString(category.performanceQualityScore.titleResId)
            setBackgroundResource(category.performanceQualityScore.backgroundResId)
        }
    }
}
