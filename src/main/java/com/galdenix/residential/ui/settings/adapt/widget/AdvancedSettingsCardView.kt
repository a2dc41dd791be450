/*
 * A card view with no logic of its own: its init only inflates the advanced settings layout into
 * itself, using the card view style attribute.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import android.util.AttributeSet
import app.ui.support.ViewModelCardView
import com.plumewifi.plume.R
import inflation.inflateView

class AdvancedSettingsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewModelCardView(context, attrs, R.attr.cardViewStyle) {

    init {
        inflateView(layoutRes = R.layout.cardview_advanced_settings, attachToRoot = true)
    }
}
