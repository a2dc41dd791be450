/*
 * On each check change, reports the pets-at-home toggle to the card's view model, passing the
 * inverted and then the new checked value.
 */
package motionlisteners

import android.widget.CompoundButton
import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard

class MotionStateCheckedListener(
    private val card: MotionSettingsCard,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        card.viewModel.onPetsAtHomeToggled(!isChecked, isChecked)
    }
}
