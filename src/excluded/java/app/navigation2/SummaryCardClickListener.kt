/*
 * Routes a tap on a priority summary card. With type 0, the UI model's state picks an analytics
 * event plus a destination or handler on the card's view model. Any other type hands both
 * constructor values to MiroNexStateCardView.applyCardState. Both Any fields are cast per branch,
 * so a wrong pairing throws ClassCastException only when clicked.
 */
package app.navigation2

import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.mironex.ui.statecard.MiroNexCardState
import com.galdenix.mironex.ui.statecard.MiroNexStateCardView
import priorityanalytics.AnalyticsEvents
import prioritycard.PriorityState
import prioritycard.TrafficPrioritySummaryUiModel
import prioritydestination.PrioritySettingsDestination
import prioritydestination.RenewMembershipDestination
import prioritydetails.PriorityDetailsDestination

// Shared click listener; type selects how the two targets are handled.
class SummaryCardClickListener(val priority: Any, val summaryFragment: Any, val type: Int) : android.view.View.OnClickListener {
  override fun onClick(view: android.view.View): kotlin.Unit {
    when (type) {
      0 -> {
        val state = (priority as TrafficPrioritySummaryUiModel).state
        val cardView = summaryFragment as CaldaNorSummaryCardView
        // Each matched state reports its event before acting; a state other than Active, Disabled
        // or Pending makes the click do nothing.
        if (state == PriorityState.Active) {
          cardView.analyticsReporter.reportEvent(AnalyticsEvents.PriorityDetailsTap)
          cardView.viewModel.navigate(PriorityDetailsDestination)
        } else if (state == PriorityState.Disabled) {
          cardView.analyticsReporter.reportEvent(AnalyticsEvents.PrioritySettingsTap)
          cardView.viewModel.navigate(PrioritySettingsDestination)
        } else if (state == PriorityState.Pending) {
          // Within Pending, only the Expired model subtype leads to membership renewal; any other
          // model goes to the disabled-tap handler instead of a destination.
          if (priority is TrafficPrioritySummaryUiModel.Expired) {
            cardView.analyticsReporter.reportEvent(AnalyticsEvents.RenewMembershipTap)
            cardView.viewModel.navigate(RenewMembershipDestination)
          } else {
            cardView.analyticsReporter.reportEvent(AnalyticsEvents.PriorityDisabledTap)
            cardView.viewModel.onPriorityDisabledTapped()
          }
        }
        return
      }
      else -> {
        // In this branch priority must be the card view and summaryFragment the state to apply,
        // opposite to what their names suggest.
        MiroNexStateCardView.applyCardState(priority as MiroNexStateCardView, summaryFragment as MiroNexCardState)
        return
      }
    }
  }
}
