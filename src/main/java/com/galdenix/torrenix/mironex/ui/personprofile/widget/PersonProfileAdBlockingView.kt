/*
 * Wraps a single ad-blocking switch inflated from a layout, reports each checked-state change
 * through onAdBlockingClick, and lets callers set the state with setAdBlocking.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import inflation.inflateView
import com.plumewifi.plume.R

class PersonProfileAdBlockingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onAdBlockingClick: (Boolean) -> Unit = {}

    private val adBlockingSwitch by lazy { findViewById<SwitchCompat>(R.id.person_profile_ad_blocking_switch) }

    init {
        // Inflation must run before the lazy switch lookup below, or findViewById would find no
        // switch.
        this.inflateView(R.layout.view_person_profile_ad_blocking, true)
        adBlockingSwitch.setOnCheckedChangeListener { _, isChecked ->
            onAdBlockingClick(isChecked)
        }
    }

    fun setAdBlocking(isActive: Boolean) {
        adBlockingSwitch.isChecked = isActive
    }
}
