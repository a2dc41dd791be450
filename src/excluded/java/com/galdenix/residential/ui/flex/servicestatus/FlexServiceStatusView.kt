/*
 * Shows one status row: an icon, a title, an optional subtitle and a status text. Callers set the
 * status text, its color and the subtitle through properties. The XML attributes fix the icon, the
 * title and the subtitle visibility once, at construction. The properties then write straight into
 * the child views, which are found lazily after init inflates the layout.
 */
package com.galdenix.residential.ui.flex.servicestatus

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attr.withStyledAttributes as applyAttributes
import com.plumewifi.plume.R
import layoutinflation.inflateLayout
import styleables.Styleables
import app.color.resolveViewThemeColor
import app.ui.view2.visibleIf as setVisibleIf

class FlexServiceStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val serviceStatus: TextView by lazy { findViewById<TextView>(R.id.flex_service_status) }
    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.flex_service_status_image) }
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.flex_service_status_title_text) }
    private val subtitleView: TextView by lazy { findViewById<TextView>(R.id.flex_service_status_subtitle_text) }

    /**
     * Reads and writes the status TextView directly, with no other state kept.
     */
    var serviceStatusText: String
        get() = serviceStatus.text.toString()
        set(value) = run { serviceStatus.text = value }

    init {
        inflateLayout(R.layout.view_flex_service_status, true)
        if (attrs != null) {
            // Runs only for views inflated from XML; views built in code keep the layout's
            // defaults.
            attrs.applyAttributes(context, Styleables.FlexServiceStatusView, 0) {
                // Indices into the FlexServiceStatusView styleable: 0 icon, 1 subtitle visibility, 2 title
                titleView.text = getString(2).orEmpty()

                // Falls back to 0 when no icon attribute is given.
                val imageResId = getResourceId(
                    0,
                    0
                )

                iconView.setImageResource(imageResId)

                // The subtitle stays visible unless the attribute is explicitly false, since the
                // default is true.
                subtitleView.setVisibleIf(getBoolean(1, true))
            }
        }
    }

    /**
     * The setter sends the value through resolveViewThemeColor, the helper that is also given
     * R.color.white elsewhere, so callers pass a color resource id.
     */
    var serviceStatusTextColor: Int
        get() = serviceStatus.resolveViewThemeColor(0)
        set(value) = run {
            serviceStatus.setTextColor(resolveViewThemeColor(value))
        }

    /**
     * Setting the text does not change the visibility chosen from the attribute.
     */
    var subtitleText: String
        get() = subtitleView.text.toString()
        set(value) = run { subtitleView.text = value }
}
