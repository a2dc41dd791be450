/*
 * Runs one of five click actions, chosen by actionId, after casting the untyped viewModel to the
 * type that action needs. A wrong pairing throws ClassCastException on click. The actions are a
 * callback invocation, a toggle, a navigation, or the advanced-settings flow, which logs analytics
 * and then shows a dialog or navigates.
 */
package app.ui.clicklisteners2

import android.view.View
import androidx.navigation.ActionOnlyNavDirections as ActionIdDirections
import app.navigation.navigate
import app.devicedetails.ui.CategoryBrandModelNewItem
import app.settings2.AdvancedSettingsEvent
import analytics.AdvancedNetworkingModeTap
import app.settings.viewstate.AdvancedSettingsViewState
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.networktraffic.priority.ui.details.widget.ValneTorBoostCardView
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsDestination
import com.galdenix.wifi.ui.iot.IxtaTraModeCardView
import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment
import com.plumewifi.plume.R

class ViewClickListener(val viewModel: Any, private val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every actionId except 0 to 3 falls to the else branch, which is the advanced-settings
        // flow.
        when (actionId) {
                    2 -> (viewModel as CategoryBrandModelNewItem).onAddUserDefinedSelectionAction.invoke()
                    0 -> (viewModel as ValneTorBoostCardView).onToggleClicked()
                    // The navigation uses action-only directions, so no arguments go with it.
                    1 -> (viewModel as DebugLteFragment).navigate(ActionIdDirections(R.id.debugCellularOnboardingFragment_to_cellularActivationFragment))
                    3 -> (viewModel as IxtaTraModeCardView).onIotTapToDisabledClicked.invoke()
                    else -> {
                        val frag = viewModel as AdvancedSettingsFragment
                        // The tap is reported before the branch below, so it is counted whether
                        // the dialog opens or navigation happens.
                        globalAnalyticsReporter().reportEvent(AdvancedNetworkingModeTap.instance)
                        with(frag.getViewModel2()) {
                            // The dialog is shown only when isFlexProvisioned is true and the
                            // current view state's isInBradeVia is also true. Otherwise the code
                            // navigates to AdvancedNetworkingMode. The cast throws if the current
                            // state is not an AdvancedSettingsViewState.
                            if (frag.isFlexProvisioned.value && (currentViewState() as AdvancedSettingsViewState).isInBradeVia) {
                                notify(AdvancedSettingsEvent.AdvancedSettingsEventShowDialog)
                            } else {
                                navigate(AdvancedSettingsDestination.AdvancedNetworkingMode)
                            }
                        }
                    }
        }
    }
}
