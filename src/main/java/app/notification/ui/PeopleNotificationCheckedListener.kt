/*
 * Forwards every change of the global people-notification switch to the card's view model as the
 * new checked state.
 */
package app.notification.ui

import android.widget.CompoundButton
import com.galdenix.residential.ui.notification.widgets.PeopleNotificationSettingsCardView

class PeopleNotificationCheckedListener(
    private val cardView: PeopleNotificationSettingsCardView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        cardView.viewModel.onGlobalNotificationSettingsAction(isChecked)
    }
}
