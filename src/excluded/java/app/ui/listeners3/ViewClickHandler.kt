/*
 * Handles clicks for several unrelated views with one listener class. Each instance pairs an
 * untyped target and payload with an action id, and onClick casts both to the types that action
 * expects. The actions are dismissing a notification bar, expanding a monitoring card, opening
 * static DNS entry, toggling a weekday and copying text to the clipboard.
 */
package app.ui.listeners3

import android.content.ClipData
import android.view.View
import android.widget.TextView
import com.galdenix.common.ui.widget.bottomnotification.BottomNotificationBar
import com.galdenix.networktraffic.monitoring.ui.details.widget.MonitoringCategoryCardView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet
import app.schedule.weekday.WeekdayOption

// Shared click listener; actionId selects which of the click actions below runs.
class ViewClickHandler(
    private val target: Any,
    private val payload: Any,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * The casts are unchecked against actionId, so an instance built with the wrong target or
     * payload for its id fails with a ClassCastException on the first click.
     */
    override fun onClick(view: View) {
        when (actionId) {
            DISMISS_NOTIFICATION -> {
                val onDismissedClicked = target as () -> Unit
                val notificationBar = payload as BottomNotificationBar
                // The callback runs before the bar is dismissed.
                onDismissedClicked()
                notificationBar.controller().dismiss(3)
            }
            ON_TAP_CARD_HEADER -> with(target as MonitoringCategoryCardView) {
                val classificationName = payload as String
                // The flag is flipped first, so removeExpandState receives the new state along
                // with the category name.
                isCategoryExpanded = !isCategoryExpanded
                removeExpandState(classificationName, isCategoryExpanded)
            }
            TO_VLAN_FIX_IP_FRAGMENT -> with(target as VlanFixedIpFragment) {
                val model = payload as VlanFixedIpUiModel
                // Opens static IPv4 entry for the primary DNS field, prefilled with the model's
                // current primary DNS value.
                viewModel.navigate(
                    SeldaFenDestination.SetStaticIpv4Destination(
                        FixedIpEvent.PrimaryDns,
                        model.primaryDns,
                        FixedIpEvent.PrimaryDns
                    )
                )
            }
            TOGGLE_WEEKDAY_OPTION -> with(target as WeekdayListAdapter.WeekdayViewHolder) {
                (payload as WeekdayOption.Weekday).isSelected = !payload.isSelected
                // Rebinds every row of the adapter, not just the toggled one.
                adapter.notifyDataSetChanged()
            }
            else -> with(target as NodeHardwareInfoSheet) {
                // Copies the text view's current text as plain text under a fixed label.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        /* label = */ "CLIPBOARD_COPY",
                        /* text = */ (payload as TextView).text
                    )
                )
            }
        }
    }

    /**
     * The clipboard action has no constant of its own and is reached by any other id, for example
     * 4.
     */
    companion object {
        private const val DISMISS_NOTIFICATION = 0
        private const val ON_TAP_CARD_HEADER = 1
        private const val TO_VLAN_FIX_IP_FRAGMENT = 2
        private const val TOGGLE_WEEKDAY_OPTION = 3
    }
}
