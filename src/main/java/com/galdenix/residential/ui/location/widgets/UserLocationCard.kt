/*
 * A card that shows one location title in a TextView, read and written through getTitle and
 * setTitle. At construction it inflates its layout and sets a white background resolved from the
 * theme, so the lazy lookup finds its view.
 */
package com.galdenix.residential.ui.location.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.support.ViewModelCardView
import com.plumewifi.plume.R
import app.color.resolveViewThemeColor
import inflation.inflateView

class UserLocationCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewModelCardView(context, attrs, R.attr.cardViewStyle) {

    private val locationView by lazy {
        findViewById<TextView>(R.id.user_location)
    }

    init {
        this.inflateView(R.layout.cardview_user_location, true)
        setCardBackgroundColor(resolveViewThemeColor(R.color.white))
    }

    fun getTitle(): String = locationView.text.toString()

    fun setTitle(value: String) = locationView.setText(value)
}
