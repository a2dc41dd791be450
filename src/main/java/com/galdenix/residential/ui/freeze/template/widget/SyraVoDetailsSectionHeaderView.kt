/*
 * Draws a section header row with an icon, a title and an expand arrow, and tracks whether the
 * section is expanded. Tapping the arrow flips that state, reports the new value to
 * onCollapseStateChanged and rotates the arrow. The owning section decides what to show or hide.
 * Icons come either from a URL through Glide or from a drawable resource.
 */
package com.galdenix.residential.ui.freeze.template.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.plumewifi.plume.R
import app.ui.view2.loadImageWithVersionSignature
import inflation.inflateView as inflateLayout

class SyraVoDetailsSectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val headerIcon: ImageView by lazy { findViewById<ImageView>(R.id.freeze_schedule_details_section_header_icon) }
    private val headerTitleView: TextView by lazy { findViewById<TextView>(R.id.freeze_schedule_details_section_header_title) }
    private val expandActionView: ImageView by lazy { findViewById<ImageView>(R.id.freeze_schedule_details_section_header_expand_icon) }

    /**
     * Starts as true, so the first tap reports false and turns the arrow to 90 degrees.
     */
    private var expanded = true
    /**
     * Receives the new value of expanded after each toggle; the default does nothing until an
     * owner assigns a handler.
     */
    var onCollapseStateChanged: (expanded: Boolean) -> Unit = {}

    init {
        inflateLayout(R.layout.view_freeze_schedule_details_section_header, true)
        gravity = Gravity.CENTER_VERTICAL
        expandActionView.setOnClickListener { toggleCollapse() }
    }

    private fun toggleCollapse() {
        expanded = !expanded
        onCollapseStateChanged(expanded)
        // Expanded shows the arrow at 0 degrees and collapsed at 90, animated over 100 ms.
        val arrowRotation = if (expanded) 0.0f else 90.0f
        expandActionView.animate()
            .setDuration(100L)
            .rotation(arrowRotation)
            .start()
    }

    fun loadHeaderIcon(iconUrl: String) {
        // Uses the icon view's own context, and DiskCacheStrategy.ALL keeps both the downloaded
        // data and the decoded image in Glide's disk cache.
        Glide.with(headerIcon.context)
            .load(iconUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(headerIcon)
    }

    fun setIconResourceId(resId: Int) {
        headerIcon.loadImageWithVersionSignature(resId)
    }

    fun setTitleText(title: String) {
        headerTitleView.text = title
    }
}
