/*
 * Exposes the title and subtitle TextViews of the inflated toolbar layout as properties, so
 * LocationSettingsHeaderBehavior can read their size and write scale, position and alpha. Each
 * property passes straight through to one view.
 */
package com.galdenix.residential.ui.settings.widgets

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R

class LocationSettingsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView by lazy { findViewById<TextView>(R.id.location_settings_toolbar_title) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.location_settings_toolbar_subtitle) }

    init {
        this.inflateView(R.layout.toolbar_location_settings, true)
    }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var subtitle: String
        get() = subtitleView.text.toString()
        set(value) {
            subtitleView.text = value
        }

    /**
     * The getter returns 0 before layout; TextView.setWidth fixes an exact pixel width.
     */
    var titleWidth: Int
        get() = titleView.width
        set(value) {
            titleView.width = value
        }

    var titleHeight: Int
        get() = titleView.height
        set(value) {
            titleView.height = value
        }

    /**
     * The getter returns pixels, but setTextSize(float) reads sp, so writing back a read value
     * keeps the size only at scaled density 1.
     */
    var titleTextSize: Float
        get() = titleView.textSize
        set(value) {
            titleView.textSize = value
        }

    /**
     * Sets both axes; the getter reads scaleX alone.
     */
    var titleScale: Float
        get() = titleView.scaleX
        set(value) {
            titleView.scaleX = value
            titleView.scaleY = value
        }

    /**
     * Setting View.x changes translationX, not the layout position.
     */
    var titleX: Float
        get() = titleView.x
        set(value) {
            titleView.x = value
        }

    var titleY: Float
        get() = titleView.y
        set(value) {
            titleView.y = value
        }

    var subtitleAlpha: Float
        get() = subtitleView.alpha
        set(value) {
            subtitleView.alpha = value
        }

    var subtitleY: Float
        get() = subtitleView.y
        set(value) {
            subtitleView.y = value
        }
}
