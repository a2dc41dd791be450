/*
 * A floating card whose content comes entirely from the cardview_purchase_node layout. Init adds
 * that layout and applies the bottom floating card shape as the background, and the class adds no
 * behaviour of its own.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout

class PurchaseNodeCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val actionTitleView by lazy { findViewById<TextView>(R.id.settings_purchase_node_label) }

    init {
        inflateLayout(R.layout.cardview_purchase_node, true)
        setBackgroundResource(R.drawable.bottom_floating_card_shape)
    }
}
