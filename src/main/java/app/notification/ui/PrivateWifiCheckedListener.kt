/*
 * Forwards each change of the private Wi-Fi notification switch to the card's view model as the
 * new checked state.
 */
package app.notification.ui

import android.widget.CompoundButton
import com.galdenix.residential.ui.notification.widgets.PrivateWifiCardView

class PrivateWifiCheckedListener(
    private val cardView: PrivateWifiCardView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        cardView.viewModel.onNotificationSettingAction(isChecked)
    }
}
