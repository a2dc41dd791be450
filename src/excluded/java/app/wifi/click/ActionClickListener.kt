/*
 * Handles one click with two behaviours, selected by clickType. With 0 it forwards a DataSource
 * item to a grid view holder. Any other value selects the payload's MAC address on a timeout card
 * and reports an increase-timeout tap.
 */
package app.wifi.click

import android.view.View
import app.analytics.events.Card
import com.galdenix.wifi.ui.personatlocation.widget.ImageTitleAndStatusGridAdapter
import com.galdenix.wifi.ui.timeout.TimeoutCardView
import datasource.DataSource

/**
 * owner and payload must have the runtime types that clickType implies, or the casts in onClick
 * throw ClassCastException.
 */
class ActionClickListener(
    private val owner: Any,
    private val payload: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 is tested explicitly, so any other value, such as 1 or -5, takes the timeout-card
        // branch.
        if (clickType == 0) {
            val vh = owner as ImageTitleAndStatusGridAdapter.ViewHolder
            val item = payload as DataSource
            vh.onItemClick(item)
        } else {
            // This local shadows the property, so inside apply the owner is the TimeoutCardView.
            val owner = owner as TimeoutCardView
            val macAddress = payload as String
            owner.apply {
                // The MAC address is selected on the view model before the analytics event is
                // tracked.
                viewModel.selectMacAddress(macAddress)
                analyticsReporter.track(
                    Card.TapCard.TimeOutTapCard(
                        Card.Screen.DeviceDetailsScreen, Card.TapCard.TimeOutTapCard.Action.IncreaseTimeOutAction
                    )
                )
            }
        }
    }
}
