/*
 * Exposes a title and a subtitle TextView from one inflated layout as plain properties that
 * forward to those children. Nothing is cached here: each getter reads the child view and each
 * setter writes it. The children are looked up lazily on first property access, which comes after
 * init has inflated the layout.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout

class MoreSettingsToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val titleView by lazy { findViewById<TextView>(R.id.location_settings_toolbar_title) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.location_settings_toolbar_subtitle) }

    init {
        inflateLayout(R.layout.toolbar_location_settings, true)
    }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    /**
     * The getter returns pixels from TextView.getTextSize, but the setter calls
     * setTextSize(float), which takes sp. With a scaled density of 2, writing 16 reads back as 32.
     */
    var titleTextSize: Float
        get() = titleView.textSize
        set(value) {
            titleView.textSize = value
        }

    /**
     * The setter applies the same factor to both axes, but the getter reads only scaleX, so a
     * scaleY changed elsewhere is not reported.
     */
    var titleScale: Float
        get() = titleView.scaleX
        set(value) {
            titleView.scaleX = value
            titleView.scaleY = value
        }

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

    var subtitle: String
        get() = subtitleView.text.toString()
        set(value) {
            subtitleView.text = value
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
