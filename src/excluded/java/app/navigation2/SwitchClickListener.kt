/*
 * Handles taps for four screens chosen by type: 0 is the traffic priority summary card, 1 the
 * BeldaVex onboarding step, 2 node type selection, and any other value the host address action
 * sheet. target is cast to that branch's screen, so a mismatch throws ClassCastException at click
 * time.
 */
package app.navigation2

import app.analytics.events.OnboardingEvent
import androidx.core.os.bundleOf
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
import com.galdenix.wifi.ui.torrenix.dialog.HostAddressActionSheetDialog
import beldavex.BeldaVexDestination
import app.phase.Mode
import nodetype.AccessZoneUiType
import priorityanalytics.AnalyticsEvents
import prioritysummary.PrioritySummaryViewState

// Shared click listener; type selects how the target handles the click.
class SwitchClickListener(val target: Any, val type: Int) : android.view.View.OnClickListener {
  override fun onClick(view: android.view.View): kotlin.Unit {
    when (type) {
      0 -> {
        val cardView = target as CaldaNorSummaryCardView
        cardView.analyticsReporter.reportEvent(AnalyticsEvents.CaldaNorSummaryTap)
        // The tap is reported before this lookup, so it is recorded even when the view state or
        // its summaryAction is null and nothing else follows.
        val viewState = cardView.viewModel.viewState.value as PrioritySummaryViewState?
        if (viewState != null) {
          val summaryAction = viewState.summaryAction
          if (summaryAction != null) {
            cardView.viewModel.onSummaryActionSelected(summaryAction)
          }
        }
        return
      }
      1 -> {
        val fragment = target as BeldaVexFragment
        globalAnalyticsReporter().trackEvent(OnboardingEvent.BeldaVex.NextTapped)
        // The Next tap is tracked through the global reporter, not a per-screen one, before
        // navigation.
        fragment.getViewModel().navigate(BeldaVexDestination.Next())
        return
      }
      2 -> {
        val fragment = target as SelectNodeTypeFragment
        // The fixed NoPowerCableState option is mapped to its presentation value and cast to Mode,
        // so the mapper must return a Mode for it.
        fragment.getViewModel().selectNodeTypeOption(fragment.selectedNodeTypeUiToPresentationMapper.map(AccessZoneUiType.NoPowerCableState) as Mode)
        return
      }
      else -> {
        val dialog = target as HostAddressActionSheetDialog
        // The result bundle holds IpAddressAction set to true and is sent before onStop is called
        // directly on the dialog.
        dialog.sendResult(bundleOf("IpAddressAction" to true))
        dialog.onStop()
        return
      }
    }
  }
}
