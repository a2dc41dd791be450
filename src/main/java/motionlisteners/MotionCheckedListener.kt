/*
 * Any check change of the button toggles motion detection on the card's view model; the new
 * checked value itself is ignored.
 */
package motionlisteners

import android.widget.CompoundButton
import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard

class MotionCheckedListener(
    private val card: MotionSettingsCard,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        card.viewModel.toggleMotionDetection()
    }
}
