/*
 * Shows a card with a title, a description and up to three text buttons, and slides it into place
 * after layout. Every text setter goes through bindTextOrHide, so an empty string hides that view
 * instead of showing it blank. setUiModel stores a model and hands the card to that model's
 * renderView, skipping a model equal to the current one. alignToEntangledView waits for the next
 * layout pass, then slides the card in, offset by entangledView when one is set.
 */
package com.galdenix.node.onboarding.ui.seldafen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationHelper
import com.plumewifi.plume.R
import inflation.inflateView
import app.ui.view2.gone
import app.ui.view2.visible

/**
 * DEFAULT_VALUE goes to the superclass as the default style attribute, so the card uses no theme
 * style attribute.
 */
class NodeScanErrorCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {
    init {
        // The layout is inflated and attached during construction, so the lazy lookups below can
        // find its children.
        inflateView(R.layout.view_node_scan_result_card, true)
    }
    var entangledView: View? = null

    /**
     * Each lookup runs on first access, which is after init has inflated the layout, and its
     * result is cached from then on.
     */
    private val popupDynamicCardClearButton by lazy { findViewById<TextView>(R.id.popupDynamicCardClearButton) }
    private val popupDynamicCardDescText by lazy { findViewById<TextView>(R.id.popupDynamicCardDescText) }
    private val popupDynamicCardOutlineButton by lazy { findViewById<TextView>(R.id.popupDynamicCardOutlineButton) }
    private val popupDynamicCardPrimaryButton by lazy { findViewById<TextView>(R.id.popupDynamicCardPrimaryButton) }
    private val popupDynamicCardTitleText by lazy { findViewById<TextView>(R.id.popupDynamicCardTitleText) }

    /**
     * A fresh card starts at NoErrorCard, so passing NoErrorCard to setUiModel first renders
     * nothing.
     */
    private var uiModel: NodeScanErrorCardUiModel = NodeScanErrorCardUiModel.NoErrorCard

    /**
     * Hides all of the card's views.
     */
    fun hideAllViews() {
        // Only visibility changes here; texts and listeners stay, and a later bind with non-empty
        // text shows a view again.
        popupDynamicCardClearButton.gone()
        popupDynamicCardDescText.gone()
        popupDynamicCardOutlineButton.gone()
        popupDynamicCardPrimaryButton.gone()
        popupDynamicCardTitleText.gone()
    }

    /**
     * Aligns this popup window with the View that it's entangled to, or resets it
     * to offset 0 when there is none.
     */
    fun alignToEntangledView() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so each call slides the card
                // once rather than on every later layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (entangledView != null) {
                    val view = requireNotNull(entangledView)
                    // The offset is the entangled view's bottom margin, so 16 px gives 16f; layout
                    // params without margins give 0.
                    AnimationHelper.slideInWithOffset(this@NodeScanErrorCard, view, null, ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0).toFloat())
                } else {
                    AnimationHelper.slideInView(this@NodeScanErrorCard, 0F, null)
                }
            }
        })
    }

    fun setClearActionListener(actionListener: () -> Unit) {
        // A new listener replaces any earlier one on this button.
        popupDynamicCardClearButton.setOnClickListener {
            actionListener()
        }
    }

    fun setClearActionText(@StringRes resId: Int) {
        bindTextOrHide(popupDynamicCardClearButton, resources.getString(resId))
    }

    fun setDescription(@StringRes resId: Int) {
        bindTextOrHide(popupDynamicCardDescText, resources.getString(resId))
    }

    fun setDescription(description: String) {
        bindTextOrHide(popupDynamicCardDescText, description)
    }

    fun setOutlineActionListener(actionListener: () -> Unit) {
        popupDynamicCardOutlineButton.setOnClickListener {
            actionListener()
        }
    }

    fun setOutlineActionText(@StringRes resId: Int) {
        bindTextOrHide(popupDynamicCardOutlineButton, resources.getString(resId))
    }

    fun setPrimaryActionListener(actionListener: () -> Unit) {
        popupDynamicCardPrimaryButton.setOnClickListener {
            actionListener()
        }
    }

    fun setPrimaryActionText(@StringRes resId: Int) {
        bindTextOrHide(popupDynamicCardPrimaryButton, resources.getString(resId))
    }

    fun setTitle(@StringRes resId: Int) {
        bindTextOrHide(popupDynamicCardTitleText, resources.getString(resId))
    }

    fun setTitle(title: String) {
        bindTextOrHide(popupDynamicCardTitleText, title)
    }

    fun bindTextOrHide(view: TextView, text: String) {
        // Empty text hides the view so it takes no layout space; for example, setTitle("") removes
        // the title.
        if (text.isNotEmpty()) {
            view.text = text
            view.visible()
        } else {
            view.gone()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setUiModel(seldaFenCard: NodeScanErrorCardUiModel) {
        // The model is compared by equality, so setting an equal model again neither replaces the
        // stored one nor renders.
        if (uiModel != seldaFenCard) {
            uiModel = seldaFenCard
            seldaFenCard.renderView(this)
        }
    }
}
