/*
 * Shows a dialog on the owning fragment for each of two cellular command events and ignores every
 * other event. `Confirm` opens a titled dialog with two buttons, whose positive button runs
 * `ShowInternetUsageAlertAction` on the fragment's `speedTestHistoryCard`. `Dismiss` opens a
 * cancelable dialog with only a message and one button.
 */
package com.galdenix.wifi.ui.cellular

import com.plumewifi.plume.R
import app.ui.dialog.createDialogOnFragment
import event.BaseEvent
import event.EventReceiver

class CellularUsageCardEventListener constructor(private val fragment: CellularNetworkUsageDetailsFragment) : EventReceiver {

    override fun handleEvent(cardEvent: BaseEvent) {
        with(fragment) {
            // The event is matched by equality against the `INSTANCE` singletons, so any other
            // event, including other `CellularCommand` values, falls through both branches and
            // shows nothing.
            if (cardEvent == CellularCommand.Confirm.INSTANCE) {
                createDialogOnFragment(
                    titleRes = R.string.cellular_network_usage_summary_details_active_cellular_dialog_title,
                    messageRes = R.string.cellular_network_usage_summary_details_active_cellular_dialog_description,
                    positiveButtonRes = R.string.cellular_network_usage_summary_active_cellular_dialog_positive,
                    onPositiveButtonClick = ShowInternetUsageAlertAction(speedTestHistoryCard),
                    negativeButtonRes = R.string.cellular_network_usage_summary_active_cellular_dialog_negative
                )
            } else if (cardEvent == CellularCommand.Dismiss.INSTANCE) {
                // This dialog has no title and no negative button, and it is marked cancelable.
                createDialogOnFragment(
                    messageRes = R.string.cellular_network_usage_summary_inactive_cellular_dialog_title,
                    positiveButtonRes = R.string.cellular_network_usage_summary_dialog_positive,
                    isCancelable = true
                )
            }
        }
    }
}
