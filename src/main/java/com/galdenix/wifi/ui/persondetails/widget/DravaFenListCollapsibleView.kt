/*
 * Builds a collapsible section with a title, a toggle button and a content group, all from an
 * inflated layout. Views added beyond the first six children are redirected into the content
 * group, so declared children land in the collapsible area. Tapping anywhere on the view flips the
 * button's activated state, shows or hides the content, adjusts bottom padding and reports the new
 * state.
 */
package com.galdenix.wifi.ui.persondetails.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attr.withStyledAttributes as applyAttributes
import com.plumewifi.plume.R
import inflation.inflateView
import com.plumewifi.plume.R.styleable as Styleable
import app.ui.view2.visibleIf as setVisibleIf

class DravaFenListCollapsibleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    /**
     * These lookups run on first use, so they must not be read before init inflates the layout.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.collapsible_title) }
    private val collapseButton by lazy { findViewById<View>(R.id.collapsible_collapse_button) }
    private val contentView by lazy { findViewById<ViewGroup>(R.id.collapsible_content) }

    var title: String
        get() = titleView.text.toString()
        set(value) { titleView.text = value }

    /**
     * Receives true when the content is now shown and false when it is hidden.
     */
    var onToggleCollapsible: (Boolean) -> Unit = {}

    init {
        // Inflated views pass through the addView overrides below, so they become direct children
        // only while fewer than six exist.
        inflateView(R.layout.view_person_details_collapsible, attachToRoot = true)
        attrs?.applyAttributes(context, Styleable.CollapsibleView, 0) {
            // The titleView lookup succeeds here only because inflation has already run.
            titleView.text = getString(0)
        }
        // The section starts expanded, with its content shown, so the first tap collapses it.
        collapseButton.isActivated = true
        // Animates the content group appearing and disappearing on each toggle.
        layoutTransition = LayoutTransition()
        setOnClickListener { toggleCollapse() }
    }

    // Once this layout holds 6 children, any further views are added into contentView instead.
    override fun addView(child: View) {
        // The first redirected add resolves contentView, so that view must already be among the
        // views added so far.
        if (childCount < 6) { super.addView(child) } else contentView.addView(child)
    }
    override fun addView(child: View, index: Int) {
        if (childCount < 6) { super.addView(child, index) } else contentView.addView(child, index)
    }
    override fun addView(child: View, width: Int, height: Int) {
        if (childCount < 6) { super.addView(child, width, height) } else contentView.addView(child, width, height)
    }
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (childCount < 6) { super.addView(child, index, params) } else contentView.addView(child, index, params)
    }
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (childCount < 6) { super.addView(child, params) } else contentView.addView(child, params)
    }

    private fun toggleCollapse() {
        // Activated means expanded. From the initial true, the first tap gives false, hides the
        // content, sets bottom padding to 0 and passes false to the callback.
        collapseButton.isActivated = !collapseButton.isActivated
        val isCollapsed = !collapseButton.isActivated
        contentView.setVisibleIf(!isCollapsed)
        // change padding depending on collapse state
        val newPadding = if (isCollapsed) 0 else resources.getDimensionPixelSize(R.dimen.card_view_content_bottom_padding)
        setPadding(paddingLeft, paddingTop, paddingRight, newPadding)
        onToggleCollapsible(collapseButton.isActivated)
    }
}
