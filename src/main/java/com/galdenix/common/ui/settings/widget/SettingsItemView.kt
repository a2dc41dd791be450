/*
 * Shows one settings row with a title, a subtitle, a secondary subtitle and a check icon, whose
 * child views are inflated into this ConstraintLayout and found by id on first use. The init block
 * inflates the layout first and then sends the XML attributes through the same setters that code
 * calls later. titleColor keeps the chosen title colour, so graying out can be undone and
 * setEnabled can route through setGrayedOut. A blank subtitle shows defaultSubtitle instead, and
 * that default text reads back as an empty string.
 */
package com.galdenix.common.ui.settings.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.attr.withStyledAttributes as applyAttributes
import com.plumewifi.plume.R

class SettingsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Each lazy lookup runs on first access, so it has to come after the inflate call in init, as
     * every setter called there does.
     */
    private val titleTextView: TextView by lazy {
        findViewById(R.id.settings_item_view_title)
    }

    private val subtitleTextView: TextView by lazy {
        findViewById(R.id.settings_item_view_subtitle)
    }

    private val secondarySubtitleTextView: TextView by lazy {
        findViewById(R.id.settings_item_view_secondary_subtitle)
    }

    private val checkedIconView: ImageView by lazy {
        findViewById(R.id.settings_item_view_checked_icon)
    }

    /**
     * The colour that setGrayedOut restores, kept apart from whatever colour the title shows at
     * the moment.
     */
    private var titleColor: Int

    /**
     * The text shown for a blank subtitle; it stays empty unless the XML attribute sets it.
     */
    private var defaultSubtitle: String
    var title: String get() = titleTextView.text.toString()
        set(value) { titleTextView.text = value }

    var secondarySubtitle: String
        get() = secondarySubtitleTextView.text.toString()
        set(value) {
            // A blank value hides the view instead of leaving an empty line.
            secondarySubtitleTextView.isVisible = value.isNotBlank()
            secondarySubtitleTextView.text = value
        }

    var subtitle: String
        get() {
            val text = subtitleTextView.text.toString()
            // With default "Off", a row showing "Off" returns "", so an explicit "Off" and an
            // unset subtitle read the same.
            return if (text == defaultSubtitle) "" else text
        }
        set(value) {
            // A blank subtitle falls back to the default one
            val text = value.ifBlank { defaultSubtitle }
            subtitleTextView.text = text
            // The view is hidden only when both the value and the default are blank, e.g. value "
            // " with default "".
            subtitleTextView.isVisible = text.isNotBlank()
        }

    var limitSubtitleToOneLine: Boolean
        get() = subtitleTextView.maxLines == 1
        set(value) {
            // Int.MAX_VALUE removes the line limit, and a null ellipsize removes the end ellipsis
            // again.
            subtitleTextView.maxLines = if (value) 1 else Int.MAX_VALUE
            subtitleTextView.ellipsize = if (value) TextUtils.TruncateAt.END else null
        }

    init {
        // These parameters let a row built in code fill the width; a parent may replace them when
        // it adds the view.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setBackgroundResource(com.plumewifi.plume.R.color.white)
        // This is the same colour the XML lookup falls back to, so a row built without attrs still
        // has a colour to restore.
        titleColor = ContextCompat.getColor(context, R.color.still_800)

        inflate(context, R.layout.view_settings_item, this)

        // This has to be set before the attributes are read, because the subtitle setter reads it.
        defaultSubtitle = ""

        // Indices refer to the AdvancedSettingsSectionItemView styleable
        attrs?.applyAttributes(context, R.styleable.AdvancedSettingsSectionItemView, 0) {
            title = getString(6) ?: ""

            setTitleTextColor(this.getColor(
                7,
                ContextCompat.getColor(context, R.color.still_800)
            ))

            setChecked(getBoolean(2, false))

            defaultSubtitle = getString(5) ?: ""
            // defaultSubtitle is assigned on the line above, so when this attribute is absent the
            // setter already falls back to the XML default.
            subtitle = getString(4) ?: defaultSubtitle
            // Unless the XML says otherwise, the subtitle is kept to one line with an ellipsis at
            // the end.
            limitSubtitleToOneLine = getBoolean(3, true)

            // A drawable from XML resizes the icon to its natural size; without one, the layout's
            // icon and size stay as they are.
            getDrawable(1)?.let {
                checkedIconView.setImageDrawable(it)
                checkedIconView.layoutParams = checkedIconView.layoutParams.apply {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Restores titleColor rather than a fixed colour, so a colour from XML survives graying out
     * and back.
     */
    fun setGrayedOut(isGrayedOut: Boolean) {
        titleTextView.setTextColor(
            if (isGrayedOut) {
                ContextCompat.getColor(context, R.color.secondary)
            } else {
                titleColor
            }
        )
    }

    private fun setTitleTextColor(@ColorInt colorInt: Int) {
        titleColor = colorInt
        titleTextView.setTextColor(colorInt)
    }

    fun setChecked(isChecked: Boolean) {
        checkedIconView.isVisible = isChecked
    }

    /**
     * Only the title colour changes here; the subtitles keep their look.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setGrayedOut(!enabled)
    }
}
