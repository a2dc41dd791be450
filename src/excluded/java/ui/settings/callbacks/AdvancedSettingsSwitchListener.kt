/*
 * Forwards a compound button's checked state to the advanced settings fragment's view model
 * through onSettingToggled, reading the fragment's view model again on every forwarded change.
 */
package ui.settings.callbacks

import android.widget.CompoundButton
import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment

class AdvancedSettingsSwitchListener(
    private val fragment: AdvancedSettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(checkBox: CompoundButton, isChecked: Boolean) {
        // Only user taps are forwarded, not programmatic state changes
        if (checkBox.isPressed) {
            fragment.getViewModel2().onSettingToggled(isChecked)
        }
    }
}
