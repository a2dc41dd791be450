/*
 * A settings row that inflates its option layout into itself and fills the title, subtitle and
 * icon from XML attributes. Its value text and value color can be read and set through properties.
 * Taps on the value view reach onProtectionValueClicked only after setClickListener has been
 * called.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.g_2
import androidx.constraintlayout.widget.ConstraintLayout
import colorextensions.getColorWrapper
import com.galdenix.common.ui.view.extensions.setThrottledClickListener
import com.plumewifi.plume.R
import app.attr.withStyledAttributes as applyAttributes
import inflation.inflateView as inflate

class TorreNixSettingOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Each lazy lookup finds its view only on first access, which works because init inflates the
     * layout before anything touches these views.
     */
    private val protectionValue by lazy {
        findViewById<TextView>(R.id.digital_security_setting_value)
    }

    private val protectionIconView by lazy {
        findViewById<ImageView>(R.id.digital_security_setting_image)
    }

    private val protectionTitleView by lazy {
        findViewById<TextView>(R.id.digital_security_setting_title_text)
    }

    private val protectionSubtitleView by lazy {
        findViewById<TextView>(R.id.digital_security_setting_subtitle_text)
    }


    /**
     * The lambda is read when a click happens, so assigning it before or after setClickListener
     * both take effect.
     */
    var onProtectionValueClicked: () -> Unit = {}


    init {
        // This must run before the attribute block, which reads the title, subtitle and icon views
        // from the inflated layout.
        inflate(R.layout.view_digital_security_setting_option, true)
        // With no XML attributes, the title, subtitle and icon keep whatever the layout file sets.
        attrs?.let { attributeSet ->
            attributeSet.applyAttributes(
                this.context,
                g_2.c,
                0
            ) {
                // Styleable indices: 2 is the title, 1 the subtitle, 0 the icon
                protectionTitleView.text =
                    getString(2) ?: ""
                // A missing string attribute gives null, which is replaced here with an empty
                // text.
                protectionSubtitleView.text =
                    getString(1) ?: ""
                // An absent icon attribute passes resource id 0 here.
                protectionIconView.setImageResource(
                    getResourceId(
                        0,
                        0
                    )
                )
            }
        }
    }

    var protectionValueText: String
        get() = protectionValue.text.toString()
        set(value) { protectionValue.text = value }

    /**
     * The setter passes the value through getColorWrapper instead of handing it straight to
     * setTextColor.
     */
    var protectionValueTextColor: Int
        get() = protectionValue.getColorWrapper(0)
        set(value) { protectionValue.setTextColor(getColorWrapper(value))  }

    /**
     * Until this is called, taps on the value view do nothing.
     */
    fun setClickListener() {
        protectionValue.setThrottledClickListener {
            onProtectionValueClicked()
        }
    }
}
