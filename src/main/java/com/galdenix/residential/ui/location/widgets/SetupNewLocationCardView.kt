/*
 * A static card that inflates the new-location setup layout into itself and applies the
 * settings-card background, with no binding or click handling.
 */
package com.galdenix.residential.ui.location.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView

class SetupNewLocationCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        this.inflateView(R.layout.view_setup_new_location, true)
        setBackgroundResource(R.drawable.bg_settings_card)
    }
}
