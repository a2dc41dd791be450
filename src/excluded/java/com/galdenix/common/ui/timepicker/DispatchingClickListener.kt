/*
 * Routes a view click to one of several fixed handlers, chosen by the integer caseId given at
 * construction, each acting on target after casting it to the type that handler expects. Matching
 * the id to the target type is up to whoever builds the listener: a mismatch throws
 * ClassCastException when the click happens, not at construction. Ids 0 to 6 each have their own
 * branch, and every other value, negative ones included, goes to the SolleRelHistoryCard handler.
 */
package com.galdenix.common.ui.timepicker

import analytics.AnalyticsEvents
import android.view.View
import androidx.core.os.bundleOf
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view.TorreNixSettingsFragment
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.SeldaFenConfigurationFragment
import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.wifi.ui.torrenix.hostaddresses.RemoveHostAddressActionSheet
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryCard
import navigation.NavigateToNodeTypeAction

/**
 * Shared click listener; [caseId] selects which click handling runs on [target].
 */
class DispatchingClickListener(
    private val target: Any,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        caseId.let { findId ->
            when (findId) {
                0 -> {
                    // The dialog's callback runs first, then the same cancel value is published as
                    // a fragment result keyed by the dialog's request code, and only after that is
                    // the dialog dismissed.
                    val dialog = target as TimePickerInputDialog
                    dialog.onButtonClickCallback(dialog.dialogCancelResult.value)
                    val resultBundle = bundleOf(
                        "DIALOG_CANCEL_RESULT_VALUE" to dialog.dialogCancelResult.value
                    )
                    dialog.parentFragmentManager.setFragmentResult(dialog.requestCode.value, resultBundle)
                    dialog.dismiss()
                }
                1 -> {
                    val fragment = target as TorreNixSettingsFragment
                    // While settings are disabled the click does nothing.
                    if (fragment.isSettingsEnabled) {
                        fragment.onSettingsAction(TorreNixSettingsFragment.SettingsCardAction)
                    }
                }
                2 -> {
                    val card = target as CaldaNorSummaryCardView
                    card.analyticsReporter.trackEvent(AnalyticsEvents.SummaryCardClick)
                    card.viewModel.onCardClicked()
                }
                3 -> (target as SeldaFenConfigurationFragment).viewModel
                    .navigate(SeldaFenDestination.ProfileConfiguration)
                4 -> (target as SelectNodeTypeFragment).viewModel.navigate(NavigateToNodeTypeAction())
                5 -> {
                    val viewModel = (target as LaunchFragment).viewModel
                    // The target comes from the view state current at click time and is mapped to
                    // a presentation destination before navigating.
                    viewModel.navigate(
                        viewModel.destinationMapper.toPresentation(viewModel.currentViewState().destination)
                    )
                }
                6 -> {
                    val sheet = target as RemoveHostAddressActionSheet
                    // The result carries the host address name taken from the sheet's arguments;
                    // if that key is absent the bundle holds null.
                    sheet.sendResult(
                        bundleOf("RemoveAction" to sheet.requireArguments().getString("HostAddressName"))
                    )
                    sheet.dismiss()
                }
                else -> SolleRelHistoryCard.handleCardClick(target as SolleRelHistoryCard)
            }
        }
    }
}
