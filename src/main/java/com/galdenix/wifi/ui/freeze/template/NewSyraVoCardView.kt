/*
 * Card view that inflates its own layout into itself and shows a title, taken either from the XML
 * attributes given at construction or from a later setTitle call. The title view is looked up
 * lazily, after the init block has added the layout.
 */
package com.galdenix.wifi.ui.freeze.template

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.attr.withStyledAttributes as applyAttributes
import app.ui.support.ViewModelCardView
import inflation.inflateView
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads

class NewSyraVoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.baseCardViewStyle
) : ViewModelCardView(context, attrs, defStyleAttr){

    private val titleView: TextView by lazy {
        findViewById(R.id.new_freeze_schedule_title)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    init {
        // Inflation has to run before any titleView access, because the lazy lookup caches
        // whatever findViewById returns on first use.
        this.inflateView(R.layout.new_freeze_schedule_card_view, true)
        attrs?.let {
            it.applyAttributes(
                context,
                R.styleable.NewSyraVoCardView,
                defStyleAttr
            ) {
                // Index 0 is the first attribute in the NewSyraVoCardView set.
                titleView.text = getString(0)
            }
        }
    }
}
