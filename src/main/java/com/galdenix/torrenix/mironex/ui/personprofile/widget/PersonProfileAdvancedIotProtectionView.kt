/*
 * Hosts one advanced IoT protection switch: the layout is inflated into this view, switch toggles
 * are passed as booleans to onAdvancedIotProtectionClicked, and setAdvancedIotProtection sets the
 * state from outside.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import inflation.inflateView
import com.plumewifi.plume.R

class PersonProfileAdvancedIotProtectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onAdvancedIotProtectionClicked: (Boolean) -> Unit = {}

    private val advancedIotProtectionSwitch by lazy {
        findViewById<SwitchCompat>(R.id.person_profile_advanced_iot_protection_switch)
    }

    init {
        // Attaches the layout to this view first, because the lazy switch lookup only succeeds
        // once the layout is inflated.
        this.inflateView(R.layout.view_person_profile_advance_iot_protection, true)
        advancedIotProtectionSwitch.setOnCheckedChangeListener { _, isChecked ->
            onAdvancedIotProtectionClicked(isChecked)
        }
    }

    fun setAdvancedIotProtection(isActive: Boolean) {
        advancedIotProtectionSwitch.isChecked = isActive
    }
}
