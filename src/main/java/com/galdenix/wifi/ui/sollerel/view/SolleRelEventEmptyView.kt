/*
 * A ConstraintLayout that inflates the empty-state layout and attaches it as its own child when
 * constructed.
 */
package com.galdenix.wifi.ui.sollerel.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView as inflate

internal class SolleRelEventEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(R.layout.view_network_outage_event_empty, true)
    }
}
