package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import app.settings.EnableTelreTiaCardViewBase
import inflation.inflateView
import com.plumewifi.plume.R

/**
 * Settings card for the TelreTia option; it only inflates its layout and passes cardViewStyle as
 * the default style.
 */
class EnableTelreTiaCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : EnableTelreTiaCardViewBase(context, attrs, R.attr.cardViewStyle) {

    init {
        inflateView(R.layout.cardview_enable_telretia, attachToRoot = true)
    }

}
