/*
 * A ConstraintLayout row that inflates its own layout and configures itself from XML attributes
 * once, during construction. The quality type attribute selects a SignalQualityUi case, which
 * drives the quality line's drawable and width, the ethernet line's visibility and the formatted
 * info text. Child views are looked up lazily, so they resolve only after inflation. The nodeName
 * setter lets callers change the shown name afterwards.
 */
package com.galdenix.wifi.ui.devicedetails

import inflation.inflateView
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attr.withStyledAttributes as applyAttributes
import app.attr.getBooleanOrDefault
import app.attr.getIntOrDefault
import app.attr.getNonBlankStringOrDefault
import com.plumewifi.plume.R
import drawables.getDrawableCompat
import app.ui.view2.visibleIf as setVisibleIf

class DeviceSignalQualityItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private var signalLabel: String = ""
    private var showGlobe: Boolean = false
    var nodeName: String = ""
        set(value) {
            // The attribute-supplied name is written to this view directly, so nodeName still
            // reads "" until it is assigned.
            signalQualityNameView.text = value
            field = value
        }

    private val qualityLineView: View by lazy { findViewById(R.id.device_signal_quality_line) }
    private val ethernetLineView: View by lazy { findViewById(R.id.device_signal_quality_ethernet_line) }
    private val signalInfoView: TextView by lazy { findViewById(R.id.device_signal_quality_info) }
    private val globeView: View by lazy { findViewById(R.id.device_signal_quality_icon_globe) }
    private val signalQualityNameView: TextView by lazy { findViewById(R.id.device_signal_quality_name) }
    private val signalQualityView: ImageView by lazy { findViewById(R.id.device_signal_quality_icon) }

    init {
        // This must run before any lazy view is touched, since findViewById needs the inflated
        // children.
        this.inflateView(R.layout.item_device_signal_quality, true)
        // Without attrs, nothing is configured and the info text and icon keep the layout's
        // values.
        attrs?.applyAttributes(context, R.styleable.DeviceSignalQualityItem, 0) {
            setupAttributes()
        }
    }

    private fun setSignalQuality(signalQuality: SignalQualityUi) {
        ethernetLineView.setVisibleIf(signalQuality.isHighlighted)
        qualityLineView.background = getDrawableCompat(signalQuality.iconResId)
        if (signalQuality.isHighlighted) {
            // Only highlighted qualities change the width; others keep the layout's width.
            qualityLineView.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.device_signal_quality_line_width)
        }
        // The description is formatted with two arguments: signalLabel, then the resolved title
        // text.
        signalInfoView.text = context.getString(signalQuality.descriptionResId, signalLabel, context.getString(signalQuality.titleResId))
    }

    // Attribute indices: 0 label, 1 show globe, 2 node name, 3 quality type, 4 device icon
    private fun TypedArray.setupAttributes() {
        // Read before setSignalQuality, whose info text formats this label in.
        signalLabel = getNonBlankStringOrDefault(0)
        showGlobe = getBooleanOrDefault(1, false)
        // A missing type defaults to -1, which hits the else branch and throws, so every XML use
        // must set it.
        val type = getIntOrDefault(3, -1)
        val signalQuality = when(type) {
            0 -> SignalQualityUi.ExcellentSignalQuality
            1 -> SignalQualityUi.GoodSignalQuality
            2 -> SignalQualityUi.FairSignalQuality
            3 -> SignalQualityUi.PoorSignalQuality
            4 -> SignalQualityUi.EthernetSignalQuality
            else -> throw IllegalArgumentException("Type $type is not supported")
        }
        setSignalQuality(signalQuality)
        globeView.setVisibleIf(showGlobe)
        signalQualityNameView.text = getString(2)
        // The icon is replaced only when the attribute is present.
        getDrawable(4)?.let {
            signalQualityView.setImageDrawable(it)
        }
    }
}
