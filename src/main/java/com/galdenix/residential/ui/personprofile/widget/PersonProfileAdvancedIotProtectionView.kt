/*
 * Wraps one advanced IoT protection switch inflated from its layout. Each checked change is
 * reported through onAdvancedIotProtectionClicked, and new states come in through
 * setAdvancedIotProtection.
 */
package com.galdenix.residential.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView as inflate

class PersonProfileAdvancedIotProtectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onAdvancedIotProtectionClicked: (Boolean) -> Unit = {}

    private val advancedIotProtectionSwitch by lazy {
        findViewById<SwitchCompat>(R.id.person_profile_advanced_iot_protection_switch)
    }

    init {
        // Inflation must come before the switch is first read, because the lazy lookup searches
        // this view's inflated children.
        inflate(R.layout.view_person_profile_advance_iot_protection, attachToRoot = true)
        advancedIotProtectionSwitch.setOnCheckedChangeListener { _, isChecked ->
            onAdvancedIotProtectionClicked.invoke(isChecked)
        }
    }

    fun setAdvancedIotProtection(advancedIotProtection: Boolean) {
        // Assigning a different value fires the listener, so the callback also runs for states set
        // from code; the same value leaves it silent.
        advancedIotProtectionSwitch.isChecked = advancedIotProtection
    }
}
