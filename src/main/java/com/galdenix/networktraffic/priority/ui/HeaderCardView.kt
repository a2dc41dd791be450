/*
 * Builds a header card by inflating its layout into this ConstraintLayout, then applying the
 * title, right icon and icon tint from XML attributes. Child views are looked up lazily, so they
 * resolve only after inflation.
 */
package com.galdenix.networktraffic.priority.ui

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attr.withStyledAttributes as applyAttributes
import app.ui.view2.setTintColor
import com.plumewifi.plume.R

class HeaderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigning this loads the resource into the right icon at once; the initial -1 goes straight
     * to the backing field, so the setter does not run during construction.
     */
    var rightDrawableResource: Int = -1
        set(value) {
            field = value
            rightIconView.setImageResource(value)
        }

    /**
     * Lazy lookup defers findViewById until first use, which in init comes after inflateView has
     * added the children.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.header_card_title) }
    private val rightIconView by lazy { findViewById<ImageView>(R.id.header_card_icon_right) }

    init {
        this.inflateView(R.layout.view_header_card, true)
        // Without XML attributes, the title, icon and tint stay as the inflated layout defines
        // them.
        if (attrs != null) {
            // Styleable indices: 0 = right icon, 1 = right icon tint, 2 = title
            attrs.applyAttributes(this.context, R.styleable.HeaderCardView, 0) {
                setTitle(getString(2).orEmpty())
                rightDrawableResource = getResourceId(0, -1)
                setRightIconColorTint(
                    getResourceId(
                        1,
                        R.color.still_500
                    )
                )
            }
        }
    }

    private fun getTitle() = titleView.text.toString()

    private fun setTitle(title: String) {
        titleView.text = title
    }

    private fun setRightIconColorTint(resource: Int) {
        rightIconView.setTintColor(resource)
    }

    fun setOnRightIconClickListener(onClickListener: () -> Unit) {
        // Each call replaces the previous listener, and the wrapper lets callers skip the View
        // argument.
        rightIconView.setOnClickListener { onClickListener() }
    }
}
