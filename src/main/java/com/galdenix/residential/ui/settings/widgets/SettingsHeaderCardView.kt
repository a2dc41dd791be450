/*
 * Header card for the settings screen that only inflates its layout into itself at construction;
 * everything else comes from the base class.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import app.settings.SettingsHeaderCardViewBase
import inflation.inflateView
import com.plumewifi.plume.R

class SettingsHeaderCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : SettingsHeaderCardViewBase(context, attributeSet, 0) {

    init {
        inflateView(R.layout.view_settings_header_card, true)
    }
}
