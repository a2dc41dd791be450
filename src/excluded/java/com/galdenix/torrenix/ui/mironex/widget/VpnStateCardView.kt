/*
 * Card view for VPN state. It inflates its own layout, takes a DigitalSecurityViewModel from
 * viewModels(), and looks up its container, title and subtitle views lazily.
 */
package com.galdenix.torrenix.ui.mironex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cardview.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import inflation.inflateView as inflate
import vpnstate.DigitalSecurityViewModel

class VpnStateCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView<DigitalSecurityViewModel>(
    context, attrs, R.attr.cardViewStyle
) {

    override val viewModel: DigitalSecurityViewModel by viewModels()

    init {
        // This runs before any lazy view lookup below is first read, so findViewById can find the
        // inflated children.
        inflate(R.layout.cardview_vpn_state, true)
    }

    /**
     * Each lookup runs once, on first access, and its result is kept for later reads.
     */
    private val container: ConstraintLayout by lazy { findViewById(R.id.vpn_state_container) }
    private val title: TextView by lazy { findViewById(R.id.vpn_state_title) }
    private val subtitle: TextView by lazy { findViewById(R.id.vpn_state_subtitle) }

}
