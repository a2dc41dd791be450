/*
 * Draws one full-size upsell card whose title, subtitle and background come from a
 * SubscriptionInfo. Its Learn more area reports taps to a supplied listener. The layout is
 * inflated in init, and child views are looked up lazily when bindItem first runs.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ProcessListener
import cardevent.CardEvent
import com.plumewifi.plume.R
import extensions.getDrawable
import inflation.inflateView as inflate
import app.nodesettings.SubscriptionInfo
import app.ui.support.ViewModelCardView

class UpsellSubscriptionInformationCardView(
    context: Context,
) : ViewModelCardView(
    context,
    attrs = null,
    R.attr.baseCardViewStyle,
) {

    /**
     * This is a single shared instance, so receivers match it with an is check.
     */
    object LearnMoreClicked : CardEvent

    init {
        // The card fills its parent, which suits a pager page.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        cardElevation = context.resources.getDimension(R.dimen.card_view_elevation)
        inflate(R.layout.cardview_upsell_subscription_information, attachToRoot = true)
    }

    /**
     * Lookups are deferred until first use, which is after init has inflated the layout.
     */
    private val rootView by lazy {
        findViewById<ConstraintLayout>(R.id.content_root)
    }

    private val title by lazy {
        findViewById<TextView>(R.id.content_title)
    }

    private val subtitle by lazy {
        findViewById<TextView>(R.id.content_subtitle)
    }

    private val purchaseSubscriptionView by lazy {
        findViewById<View>(R.id.learn_more_view)
    }

    fun bindItem(item: SubscriptionInfo, cardEventListener: ProcessListener) {
        title.text = resources.getString(item.titleRes)
        subtitle.text = resources.getString(item.subtitleRes)
        rootView.background = getDrawable(item.iconRes)
        // Each call replaces the previous click listener, so a rebound card reports only to its
        // latest listener.
        purchaseSubscriptionView.setOnClickListener { cardEventListener.onProcessed(LearnMoreClicked) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
