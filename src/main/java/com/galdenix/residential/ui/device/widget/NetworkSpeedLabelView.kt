/*
 * Shows a speed value as separate whole-number and fraction texts, with a unit text and an icon,
 * in an inflated layout. The constructor inflates the layout before any child view is touched, and
 * may then set the icon from an XML attribute. Speed and unit setters can be called in any order
 * afterwards, each updating only its own child views.
 */
package com.galdenix.residential.ui.device.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.attr.withStyledAttributes as applyAttributes
import app.ui.view2.setImageResourceSafe
import inflation.inflateView
import com.plumewifi.plume.R

class NetworkSpeedLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val speedIconView: ImageView by lazy {
        findViewById(R.id.network_speed_icon)
    }
    private val speedUnitView: TextView by lazy {
        findViewById(R.id.device_isp_network_speed_unit)
    }
    private val speedFractionDigitsView: TextView by lazy {
        findViewById(R.id.device_isp_network_speed_fraction_value)
    }
    private val speedIntegralDigitsView: TextView by lazy {
        findViewById(R.id.device_isp_network_speed_integral_value)
    }

    init {
        // Must run before the attribute block, because the lazy child lookups resolve on first
        // access and would find nothing before inflation.
        inflateView(R.layout.view_device_isp_network_speed_label, attachToRoot = true)

        // Runs only for views created from XML; otherwise the icon stays as the layout defines it.
        attrs?.let {
            attrs.applyAttributes(context, R.styleable.NetworkSpeedLabel, 0) {
                // Reads attribute index 0 of NetworkSpeedLabel, falling back to the download
                // drawable when it is not set.
                speedIconView.setImageResourceSafe(
                    getResourceId(0, R.drawable.ic_data_download)
                )
            }
        }
    }

    /**
     * Formats to two decimals and splits on either separator, so 12.5f gives "12.50" or "12,50",
     * then integral "12" and fraction "50".
     */
    fun setNetworkSpeedMegabitsPerSeconds(megabitsPerSecond: Float) {
        // The decimal separator depends on the default locale
        val parts = "%.2f".format(megabitsPerSecond)
            .split(".", ",")
            .let { NumberParts(it[0], it[1]) }

        // The fraction digits are placed into a formatted string resource rather than shown bare.
        speedFractionDigitsView.text = context.getString(
            R.string.device_internet_speed_test_internet_service_provider_fraction_digits,
            parts.fraction
        )
        speedIntegralDigitsView.text = parts.integral
    }

    fun setNetworkSpeedMeasureUnit(networkSpeedUnit: String) {
        speedUnitView.text = networkSpeedUnit
    }

    /**
     * Holds the two digit strings produced by splitting the formatted speed.
     */
    data class NumberParts(val integral: String, val fraction: String)
}
