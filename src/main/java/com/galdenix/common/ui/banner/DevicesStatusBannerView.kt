/*
 * Builds a status card holding a title, a body text and an arrow icon, styled once in the
 * constructor from XML attributes read by index. The layout is inflated first because the lazy
 * view lookups resolve against it. Afterwards setTitleAndText fills in the content.
 */
package com.galdenix.common.ui.banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.attr.withStyledAttributes as applyAttributes
import com.plumewifi.plume.R
import com.plumewifi.plume.R.styleable as StyleableAttributes
import app.ui.view2.gone
import app.ui.view2.visible

class DevicesStatusBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * Resolved on first access, which must come after the inflate in init, or the lookup returns
     * null and the non-null property fails.
     */
    private val devicesStatusTitle: TextView by lazy { findViewById<TextView>(R.id.devices_status_title) }
    private val devicesStatusText: TextView by lazy { findViewById<TextView>(R.id.devices_status_text) }
    private val arrowView: ImageView by lazy { findViewById<ImageView>(R.id.image_arrow) }

    init {
        inflate(context, R.layout.view_devices_status_card, this)

        attrs?.applyAttributes(context, StyleableAttributes.DevicesStatusBannerView, 0) {
            setBackgroundResource(getResourceId(2, R.drawable.round_corners_grey_card_shape))
            // The cast requires the background resource to resolve to a GradientDrawable,
            // otherwise it throws ClassCastException before any later attribute is applied.
            val backgroundDrawable = background as GradientDrawable
            // The radius changes only when the attribute is set; otherwise the drawable keeps the
            // corners its resource defines.
            if (hasValue(1)) {
                val cornerRadius = getDimensionPixelSize(1, 6).toFloat()
                backgroundDrawable.cornerRadius = cornerRadius
                background = backgroundDrawable
            }
            // A shown title switches the text's top padding to the title variant, a hidden one to
            // the plain content padding; left, right and bottom padding are kept.
            if (getBoolean(3, false)) {
                devicesStatusTitle.visible()
                devicesStatusText.setPadding(
                    devicesStatusText.paddingLeft,
                    context.resources.getDimensionPixelSize(R.dimen.card_view_content_title_top_padding),
                    devicesStatusText.paddingRight,
                    devicesStatusText.paddingBottom
                )
            } else {
                devicesStatusTitle.gone()
                devicesStatusText.setPadding(
                    devicesStatusText.paddingLeft,
                    context.resources.getDimensionPixelSize(R.dimen.card_view_content_top_padding),
                    devicesStatusText.paddingRight,
                    devicesStatusText.paddingBottom
                )
            }
            devicesStatusTitle.isAllCaps = getBoolean(6, false)
            // Enabling single line leaves layout params untouched; otherwise the view gets full
            // width and content height.
            if (getBoolean(4, false)) {
                devicesStatusText.isSingleLine =
                    getBoolean(4, false)
            } else {
                this@DevicesStatusBannerView.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // The tint and text colors fall back to the secondary color when their attributes are
            // unset.
            this@DevicesStatusBannerView.arrowView.setColorFilter(
                getColor(0, ContextCompat.getColor(context, R.color.secondary))
            )
            devicesStatusTitle.setTextColor(
                getColor(5, ContextCompat.getColor(context, R.color.secondary))
            )
            devicesStatusText.setTextColor(
                getColor(5, ContextCompat.getColor(context, R.color.secondary))
            )
        }
    }

    /**
     * Writes the title even when the title view is gone, where it stays unseen.
     */
    fun setTitleAndText(title: String, text: String) {
        devicesStatusTitle.text = title
        devicesStatusText.text = text
    }
}
