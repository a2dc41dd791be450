/*
 * Dispatches one View click to one of six actions, chosen by the integer type code, and casts the
 * stored target to the class that branch expects. The cast happens only at click time, so a target
 * that does not match its type code throws ClassCastException on the first click rather than when
 * the listener is built.
 */
package ui.dialog.helpers

import analytics.AdvancedReservationsTap
import analytics.AnalyticsEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections as ActionIdDirections
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.residential.ui.settings.adapt.AdaptSettingsFragment
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsEvent
import com.galdenix.wifi.ui.iot.IxtaTraModeCardView
import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment
import com.plumewifi.plume.R.id as ResourceIds
import destination.AdaptSettingsDestination
import navigation.FragmentNavigator

/**
 * Click listener shared by several screens; [type] selects which action runs on [target].
 */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Type 0 passes the cancel value to the callback, stores the same value in the
                // dialog result bundle, and only then dismisses. This keeps the result in place
                // before the dialog goes away.
                val dialog = target as MaterialStaticDialog
                dialog.onCancelClick.invoke(dialog.cancelResultValue.value)
                dialog.setDialogResult(bundleOf("DIALOG_CANCEL_RESULT_VALUE" to dialog.cancelResultValue.value))
                dialog.dismiss()
            }
            1 -> {
                val fragment = target as DebugLteFragment
                // Type 1 navigates with a bare action ID and passes no arguments.
                FragmentNavigator.navigate(
                    fragment,
                    ActionIdDirections(ResourceIds.debugCellularOnboardingFragment_to_switchRouterFragment)
                )
            }
            2 -> {
                val cardView = target as GuardHomeCardView
                cardView.getViewModel().onCardClick()
            }
            3 -> {
                val fragment = target as AdaptSettingsFragment
                // Type 3 reports the analytics tap before the view model navigates away.
                globalAnalyticsReporter().report(AnalyticsEvent.Settings.Adapt.AdvancedSettingsTap)
                fragment.viewModel.navigate(AdaptSettingsDestination.AdvancedSettings)
            }
            4 -> {
                val cardView = target as IxtaTraModeCardView
                cardView.onActionClick.invoke()
            }
            else -> {
                // Every type outside 0 to 4, including negative codes, lands here, so such a
                // target must be an AdvancedSettingsFragment.
                val fragment = target as AdvancedSettingsFragment
                globalAnalyticsReporter().report(AdvancedReservationsTap)
                fragment.viewModel.onEvent(AdvancedSettingsEvent.AdvancedReservationsClick)
            }
        }
    }
}
