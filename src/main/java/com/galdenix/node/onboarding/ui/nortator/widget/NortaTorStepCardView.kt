/*
 * A card that shows one step as a title, subtitle and icon, all taken from resource ids on a
 * VelmeTo item. The card layout is inflated into the card when it is constructed. Its child views
 * are looked up lazily on first bind, so the same card can be rebound to other steps.
 */
package com.galdenix.node.onboarding.ui.nortator.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.support.ViewModelCardView
import inflation.inflateView
import app.velmeto.VelmeTo
import com.plumewifi.plume.R

class NortaTorStepCardView(
    context: Context
) : ViewModelCardView(context, null, R.attr.baseCardViewStyle) {

    /**
     * Looked up on first use, which is always after init has inflated card_insert_sim_step into
     * this card.
     */
    private val title: TextView by lazy { findViewById(R.id.insert_sim_step_title) }
    private val subtitle: TextView by lazy { findViewById(R.id.insert_sim_step_subtitle) }
    private val image: ImageView by lazy { findViewById(R.id.insert_sim_step_image) }

    init {
        // Set at construction so the card fills its parent in both directions.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        cardElevation = context.resources.getDimension(R.dimen.card_view_elevation)
        this.inflateView(R.layout.card_insert_sim_step, true)
    }

    fun bindStep(item: VelmeTo) {
        // The item holds resource ids rather than text, so each bind resolves them again and fully
        // replaces the previous step's content.
        title.text = resources.getString(item.titleRes)
        subtitle.text = resources.getString(item.subtitleRes)
        image.setImageResource(item.iconRes)
    }
}
