package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attr.withStyledAttributes as applyAttributes
import app.color.resolveViewThemeColor
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.plumewifi.plume.R
import inflation.inflateView

class TorreNixSettingOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs,
    INITIAL_STATE,
) {

    /**
     * Lazy lookups resolve only after init has inflated the layout into this view; touching them
     * earlier would find nothing.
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

    init {
        this.inflateView(R.layout.view_digital_security_setting_option,
            true,
        )
        // Index 2 is the title, 1 the subtitle and 0 the icon; a missing string becomes empty.
        val attributes = R.styleable.TorreNixSettingOptionView
        attrs?.applyAttributes(context, attributes, 0) {
            protectionTitleView.text = getString(2) ?: ""
            protectionSubtitleView.text = getString(1) ?: ""
            // Resource ID zero is the fallback when no icon attribute is set.
            protectionIconView.setImageResource(getResourceId(0, INITIAL_RESOURCE_ID))
        }
    }

    var onProtectionValueClicked: () -> Unit = {}

    var protectionValueText: String
        get() = protectionValue.text.toString()
        set(value) {
            protectionValue.text = value
        }

    /**
     * Setter takes a theme attribute and resolves it to a colour; the getter resolves attribute 0
     * rather than reading the current text colour.
     */
    var protectionValueTextColor: Int
        get() = protectionValue.resolveViewThemeColor(0)
        set(value) {
            protectionValue.setTextColor(resolveViewThemeColor(value))
        }

    /**
     * Must be called explicitly; until then taps on the row and its value do nothing. Clicks are
     * throttled, and the callback is read on each tap, so reassigning it later takes effect. The
     * row takes the taps off its value, so they don't fall through to the card container's action.
     */
    fun setClickListener() {
        listOf(this, protectionValue).forEach {
            it.setThrottledClickListenerDefaultDelay { onProtectionValueClicked() }
        }
    }

    companion object {
        private const val INITIAL_STATE = 0
        private const val INITIAL_RESOURCE_ID = 0
    }
}
