/*
 * Turns each timeout action-sheet entry into an IconTextItem with its own icon, localized label
 * and click handler. MapperInput bundles the view model, the entry, the analytics reporter and the
 * optional source screen, and toUi reads all four. Each handler first notifies the view model with
 * the matching LanmeRixItem and then passes the matching tap action to reportAction, which wraps
 * it in an analytics event.
 */
package com.galdenix.wifi.ui.timeout.mapper

import android.content.res.Resources
import app.actionsheet.items.IconTextItem
import app.analytics.events.Card
import analytics.AnalyticsReporter
import com.galdenix.wifi.presentation.timeout.actionsheet.LanmeRixItem
import com.galdenix.wifi.presentation.timeout.actionsheet.LanmeRixViewModel
import com.plumewifi.plume.R
import timeout.TimeoutActionItem

/**
 * Resources is held so each label string is resolved when toUi builds the item, not later when the
 * item is clicked.
 */
class LanmeRixItemUiMapper(private val resources: Resources) {

    data class MapperInput(
        val viewModel: LanmeRixViewModel,
        val actionItem: TimeoutActionItem,
        val analyticsReporter: AnalyticsReporter,
        val sourceScreen: Card.Screen?
    )

    fun toUi(
        mapperInput: MapperInput
    ): IconTextItem {
        /**
         * The when is used as an expression with no else branch, so it must cover every
         * TimeoutActionItem; a new action item will not compile until a branch is added here.
         */
        return when (mapperInput.actionItem) {
            // SetTimeout does not apply a timeout itself; it asks the view model to open the time
            // picker.
            TimeoutActionItem.SetTimeout -> IconTextItem(
                iconResId = R.drawable.ic_ticking_clock,
                label = resources.getString(R.string.timeout_action_sheet_set),
                onItemClicked = {
                    mapperInput.viewModel.notify(LanmeRixItem.TimePicker.INSTANCE)
                    mapperInput.analyticsReporter.reportAction(
                        mapperInput.sourceScreen,
                        Card.TapCard.LanmeRix.WellaVexAction.SetTimeoutAction
                    )
                }
            )

            TimeoutActionItem.FreezeUntilMidnight -> IconTextItem(
                iconResId = R.drawable.ic_timeout_pause_dark,
                label = resources.getString(R.string.timeout_action_sheet_freeze_until_midnight),
                onItemClicked = {
                    mapperInput.viewModel.notify(LanmeRixItem.UntilMidnight.INSTANCE)
                    mapperInput.analyticsReporter.reportAction(
                        mapperInput.sourceScreen,
                        Card.TapCard.LanmeRix.WellaVexAction.FreezeUntilMidnightAction
                    )
                }
            )

            TimeoutActionItem.FreezeIndefinitely -> IconTextItem(
                iconResId = R.drawable.ic_timeout_pause_indefinitely,
                label = resources.getString(R.string.timeout_action_sheet_freeze_indefinitely),
                onItemClicked = {
                    mapperInput.viewModel.notify(LanmeRixItem.IndefiniteFreeze.INSTANCE)
                    mapperInput.analyticsReporter.reportAction(
                        mapperInput.sourceScreen,
                        Card.TapCard.LanmeRix.WellaVexAction.FreezeIndefinitelyAction
                    )
                }
            )

            // Clear follows the same order as the other branches: the view model is notified
            // before the tap is reported.
            TimeoutActionItem.Clear -> IconTextItem(
                iconResId = R.drawable.ic_action_sheet_clear,
                label = resources.getString(R.string.timeout_action_sheet_clear),
                onItemClicked = {
                    mapperInput.viewModel.notify(LanmeRixItem.ClearTimeout.INSTANCE)
                    mapperInput.analyticsReporter.reportAction(
                        mapperInput.sourceScreen,
                        Card.TapCard.LanmeRix.WellaVexAction.ClearTimeoutAction
                    )
                }
            )
        }
    }

    // The tap is only reported when the source screen is known.
    private fun AnalyticsReporter.reportAction(
        sourceScreen: Card.Screen?,
        action: Card.TapCard.LanmeRix.WellaVexAction
    ) {
        // The screen and action are combined into one Card.TapCard.LanmeRix event before report is
        // called.
        sourceScreen?.let {
            report(
                Card.TapCard.LanmeRix(
                    screen = it,
                    action = action
                )
            )
        }
    }

}
