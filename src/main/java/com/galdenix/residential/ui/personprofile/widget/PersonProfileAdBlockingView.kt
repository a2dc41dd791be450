/*
 * Wraps one ad-blocking switch: user toggles go out through onAdBlockingClick, and setAdBlocking
 * sets the state from outside.
 */
package com.galdenix.residential.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView as inflate

class PersonProfileAdBlockingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onAdBlockingClick: (Boolean) -> Unit = {}

    private val adBlockingSwitch by lazy {
        findViewById<SwitchCompat>(R.id.person_profile_ad_blocking_switch)
    }

    init {
        inflate(R.layout.view_person_profile_ad_blocking, attachToRoot = true)
        // The callback is read on each change, so assigning it after construction works; a state
        // passed to setAdBlocking that differs from the current one also fires it.
        adBlockingSwitch.setOnCheckedChangeListener { _, isChecked ->
            onAdBlockingClick.invoke(isChecked)
        }
    }

    fun setAdBlocking(adBlocking: Boolean) {
        adBlockingSwitch.isChecked = adBlocking
    }
}
