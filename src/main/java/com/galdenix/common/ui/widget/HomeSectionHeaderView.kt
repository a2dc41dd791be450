/*
 * Shows a section header whose title and description come from XML attributes, with a settings
 * icon whose visibility, tint and click handling are set from code. The layout is inflated in init
 * before any child lookup, so the lazily found views exist by the time properties touch them. A
 * click on the icon passes the current settingsDisabled value to onSettingsClickListener, and the
 * caller decides what a disabled click means.
 */
package com.galdenix.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attr.withStyledAttributes as applyAttributes
import com.plumewifi.plume.R
import androidx.core.content.ContextCompat
import inflation.inflateView

class HomeSectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    private val titleView by lazy { findViewById<TextView>(R.id.home_section_title) }
    private val descriptionView by lazy { findViewById<TextView>(R.id.home_section_description) }
    private val settingsViewView by lazy { findViewById<ImageView>(R.id.home_section_settings_view) }

    private var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    private var headerDescription: String
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
        }

    /**
     * Defaults to a no-op, so clicks before a listener is assigned do nothing.
     */
    var onSettingsClickListener: (Boolean) -> Unit = {}

    /**
     * Only recolors the icon: a disabled icon still receives clicks and reports true to the
     * listener.
     */
    var settingsDisabled: Boolean = false
        set(value) {
            field = value
            val iconTint = if (value) R.color.primaryDesaturated_30 else
                R.color.still_800
            settingsViewView.setColorFilter(ContextCompat.getColor(context, iconTint))
        }

    fun setSettingsVisible(shouldShow: Boolean) {
        settingsViewView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    init {
        inflateView(R.layout.view_home_section_header, true)

        // Indexes 1 and 0 of the styleable feed the title and description; a missing attribute
        // leaves an empty string.
        attrs?.applyAttributes(context, R.styleable.HomeSectionHeaderView, DEFAULT_STYLE) {
            title = getString(1).orEmpty()
            headerDescription = getString(0).orEmpty()
        }

        settingsViewView.setOnClickListener { onSettingsClickListener(settingsDisabled) }
    }

}
