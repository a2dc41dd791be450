/*
 * A bottom floating card that inflates the upgrade speed layout into itself and sets its shaped
 * background. It has no state and no behavior beyond that.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView

class UpgradeSpeedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        this.inflateView(R.layout.cardview_upgrade_speed, true)
        setBackgroundResource(R.drawable.bottom_floating_card_shape)
    }

}
