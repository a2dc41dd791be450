/*
 * Forwards a tap to a PersonPickerAdapter, a DravaFenListAdapter or a TimeoutCardView2. Each
 * branch casts target and payload to the types it expects, so a kind that does not fit the objects
 * passed throws ClassCastException when the view is clicked.
 */
package app.ui.actions

import android.view.View
import app.analytics.events.Card
import app.devices.ui2.DeviceItemUiModel
import app.freeze.PersonPickerItem
import com.galdenix.wifi.ui.freeze.personpicker.PersonPickerAdapter
import com.galdenix.wifi.ui.timeout.TimeoutCardView2
import persondetails.devices.DravaFenListAdapter

// Shared click listener; kind selects how target and payload are interpreted.
class PersonItemClickListener(
    val target: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as PersonPickerAdapter
                val item = payload as PersonPickerItem
                // Kind 0 passes the picked item's person to the adapter's callback.
                adapter.onPersonClickedListener(item.person)
            }
            1 -> {
                val adapter = target as DravaFenListAdapter
                val item = payload as DeviceItemUiModel
                val listener = adapter.listener
                // Kind 1 forwards the click only when the adapter has a listener; otherwise the
                // click does nothing.
                if (listener != null) {
                    listener.onDeviceClicked(item.macAddress)
                }
            }
            else -> {
                // Every kind other than 0 or 1 lands here. The view model is told first, and then
                // a decrease-timeout tap on the device details screen is reported.
                val timeoutCard = target as TimeoutCardView2
                val macAddress = payload as String
                timeoutCard.viewModel.onTimeoutCardClicked(macAddress)
                val card = Card.TapCard.TimeOutTapCard(
                    Card.Screen.DeviceDetailsScreen,
                    Card.TapCard.TimeOutTapCard.TimeOutAction.DecreaseTimeOutAction
                )
                timeoutCard.analyticsReporter.trackEvent(card)
            }
        }
    }
}
