package com.galdenix.node.onboarding.ui.seldafen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import animation.AnimationHelper
import com.plumewifi.plume.R
import inflation.inflateView
import app.ui.view2.visible

class SeldaFenView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val lookingForPodIndicator by lazy { findViewById<View>(R.id.advanced_setup_looking_for_pod_indicator) }
    private val nodeFoundIndicatorView by lazy { findViewById<View>(R.id.advanced_setup_pod_found_indicator) }
    private val nodeSetupIllustrationView by lazy { findViewById<ImageView>(R.id.advanced_setup_illustration_image) }

    /**
     * Starts as Hidden, so a first Hidden state matches it and is skipped; the view then keeps its
     * layout-defined look.
     */
    private var seldaFenCard: LookingForNodesUiState = LookingForNodesUiState.Hidden

    init {
        this.inflateView(R.layout.view_advanced_setup, true)
    }

    fun setSeldaFenCard(seldaFenCard: LookingForNodesUiState) {
        // Equal consecutive states are skipped, so re-rendering the same card neither resets
        // visibility nor replays the slide-in.
        if (this.seldaFenCard != seldaFenCard) {
            this.seldaFenCard = seldaFenCard
            // The searching indicator shows only while the state reports searching and is GONE
            // otherwise, so it takes no layout space.
            lookingForPodIndicator.visibility = if (this.seldaFenCard.isSearching) View.VISIBLE else View.GONE
            nodeFoundIndicatorView.visibility =
                if (!this.seldaFenCard.isFound) View.GONE else View.VISIBLE
            nodeSetupIllustrationView.setImageResource(this.seldaFenCard.resourceId)
            visible()
            // Slides in the whole card on every real state change, after it has been made visible.
            AnimationHelper.slideInView(this, 0f, null)
        }
    }
}
