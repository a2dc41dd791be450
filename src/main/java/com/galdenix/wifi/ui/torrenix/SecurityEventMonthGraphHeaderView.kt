/*
 * A header view for the monthly security event graph that inflates its own layout into itself when
 * constructed. Title, subtitle and device count are properties backed directly by the child text
 * views, so reading them returns whatever is currently shown. The advanced settings icon has a
 * separate visibility toggle and a click hook. The hook only reacts once
 * setupAdvancedSettingsClick has been called.
 */
package com.galdenix.wifi.ui.torrenix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.plumewifi.plume.R
import app.ui.view2.visibleIf as setVisibleIf

class SecurityEventMonthGraphHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * These lazy lookups can only succeed after init has inflated the layout into this view,
     * because that is what makes the children findable.
     */
    private val titleTextView: TextView by lazy {
        findViewById(R.id.header_title)
    }

    private val deviceCountView: TextView by lazy {
        findViewById(R.id.header_device_count)
    }

    private val subtitleTextView: TextView by lazy {
        findViewById(R.id.header_subtitle)
    }

    private val advancedSettingsActionIcon: ImageView by lazy {
        findViewById(R.id.header_advanced_settings_icon)
    }

    /**
     * This is read when the click happens, not when setup runs, so it can be reassigned before or
     * after setupAdvancedSettingsClick.
     */
    var onAdvancedSettingsClicked: () -> Unit = {}

    var title: String
        set(value) {
            titleTextView.text = value
        }
        get() = titleTextView.text.toString()

    var subtittle: String
        set(value) {
            subtitleTextView.text = value
        }
        get() = subtitleTextView.text.toString()

    /**
     * The getter parses the displayed text. Setting 12 shows "12" and reads back as 12, but toInt
     * throws NumberFormatException whenever the text is not an integer.
     */
    var deviceCount: Int
        set(value) {
            deviceCountView.text = value.toString()
        }
        get() = deviceCountView.text.toString().toInt()

    init {
        // Passing true attaches the inflated children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.view_security_event_month_graph_header, this, true)
    }

    companion object {
        private const val ZERO = 0
    }

    fun setAdvancedSettingsIconVisible(visible: Boolean) {
        advancedSettingsActionIcon.setVisibleIf(visible)
    }

    fun setupAdvancedSettingsClick() {
        // Until this runs, tapping the icon does nothing, whatever onAdvancedSettingsClicked
        // holds.
        advancedSettingsActionIcon.setOnClickListener { onAdvancedSettingsClicked() }
    }

}
