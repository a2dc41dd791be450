/*
 * Bundles three unrelated click actions into one View.OnClickListener, choosing among them by the
 * integer kind and casting the untyped target and payload to the types that branch expects. Kind 0
 * asks a VLAN fixed-IP fragment's view model to open static IPv4 entry for the gateway. Kind 1
 * reports a share analytics event and then passes the primary network's credentials to the
 * password card as a share option. Every other kind toggles a weekday row and refreshes its
 * adapter. The caller must pair kind with matching target and payload types, because a mismatch
 * throws ClassCastException only when the view is clicked.
 */
package onboarding.clicks

import android.view.View
import analytics.AnalyticsEvent
import analytics.PasswordAction
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.galdenix.residential.ui.settings.adapt.widget.PasswordOptions
import com.galdenix.residential.ui.settings.adapt.widget.PrimaryNetworkPasswordCardView
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import app.schedule.weekday.WeekdayOption
import app.password.state.PrimaryNetworkPasswordViewState

/** Shared click listener; [kind] selects which of the bundled actions runs. */
class ItemClickListener(
    private val target: Any,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 and 1 are matched explicitly, so any other value, including negatives, runs the
        // weekday branch.
        when (kind) {
            0 -> {
                val fragment = target as VlanFixedIpFragment
                val fixedIpConfig = payload as VlanFixedIpUiModel
                // FixedIpEvent.Gateway fills both the first and third arguments, and the model's
                // current gateway value is passed between them.
                fragment.viewModel.navigate(
                    SeldaFenDestination.SetStaticIpv4Destination(
                        FixedIpEvent.Gateway,
                        fixedIpConfig.gateway,
                        FixedIpEvent.Gateway
                    )
                )
            }
            1 -> {
                val cardView = target as PrimaryNetworkPasswordCardView
                val state = payload as PrimaryNetworkPasswordViewState
                // The event is reported before the card handles the option, so it is still
                // recorded if onOptionsSelected throws.
                globalAnalyticsReporter.report(
                    AnalyticsEvent.Adapt.Password.OptionSelected(PasswordAction.Share)
                )
                val primaryNetworkPassword = state.primaryNetworkPassword
                cardView.onOptionsSelected(
                    PasswordOptions.ShareWifiPassword(
                        primaryNetworkPassword.ssid,
                        primaryNetworkPassword.password,
                        primaryNetworkPassword.passwordId,
                        primaryNetworkPassword.wpa3Enabled
                    )
                )
            }
            else -> {
                val holder = target as WeekdayListAdapter.WeekdayViewHolder
                val item = payload as WeekdayOption
                // The payload must be the Weekday case of WeekdayOption, and any other case throws
                // here.
                val weekday = item as WeekdayOption.Weekday
                // The flip mutates the shared item in place, so the adapter's list sees the new
                // value without being replaced.
                weekday.isSelected = !weekday.isSelected
                // With a detached holder, bindingAdapter is null: the flag still flips but nothing
                // is redrawn. Otherwise every row is rebound, not just this one.
                holder.bindingAdapter?.notifyDataSetChanged()
            }
        }
    }
}
