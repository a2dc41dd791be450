/*
 * A legend row whose label and icon tint come from XML attributes: the constructor inflates the
 * item layout into itself, then, only when attrs are supplied, copies the styled values into the
 * two child views.
 */
package com.galdenix.wifi.ui.meldaro.legend

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.attr.withStyledAttributes as applyAttributes
import com.plumewifi.plume.R
import inflation.inflateView

class MotionEventLegendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * Lazy, because property initializers run before init; the lookup happens on first use inside
     * the attribute block, after inflation.
     */
    private val iconView by lazy { findViewById<ImageView>(R.id.motion_legend_icon) }
    private val textView by lazy { findViewById<TextView>(R.id.motion_legend_text) }

    init {
        inflateView(R.layout.view_motion_event_legend_item, true)
        attrs?.let {
            it.applyAttributes(context, R.styleable.MotionEventLegendItemView, 0) {
                // Attribute index 1 holds the label text, index 0 the icon tint color.
                textView.text = getString(1)
                // An absent tint attribute falls back to transparent, which under SRC_IN renders
                // the icon invisible.
                iconView.setColorFilter(
                    getColor(0, Color.TRANSPARENT),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
