/*
 * A card view that only adds the cardview_setup_flex layout in init and gives itself the bottom
 * floating card background. All of its content and behaviour live in that layout.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout

class SetUpFlexCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs, 0) {

    init {
        inflateLayout(R.layout.cardview_setup_flex, true)
        setBackgroundResource(R.drawable.bottom_floating_card_shape)
    }
}
