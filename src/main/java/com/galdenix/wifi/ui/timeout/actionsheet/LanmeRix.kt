/*
 * A timeout action sheet that reports a view event, then renders action items and reacts to the
 * view model's outputs. On view creation it maps the source screen argument to an analytics screen
 * and registers observers for view state, notification banners, navigation commands and dialog
 * events. It then initializes the view model from the two navigation flags. View-state actions go
 * through the item UI mapper before being added to the sheet, and a dialog event returns its key
 * as a navigation result and closes the sheet.
 */
package com.galdenix.wifi.ui.timeout.actionsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.Card
import app.common.destination.DestinationMapper
import app.common.destination.navigateSafely
import analytics.AnalyticsReporter
import com.galdenix.common.ui.contract.extension.setNavigationResult
import app.notification.banner.NotificationBannerShower
import com.galdenix.wifi.presentation.timeout.actionsheet.LanmeRixViewModel
import com.galdenix.wifi.presentation.timeout.actionsheet.LanmeRixItem
import com.galdenix.wifi.ui.timeout.mapper.LanmeRixItemUiMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timeoutmapper.TimeoutSourceScreenToAnalyticScreenMapper
import app.wellavex.LanmeRixArgs

@AndroidEntryPoint
class LanmeRix : Hilt_LanmeRix() {

    @Inject
    lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var lanmeRixItemUiMapper: LanmeRixItemUiMapper

    @Inject
    lateinit var timeoutSourceScreenToAnalyticScreenMapper: TimeoutSourceScreenToAnalyticScreenMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Stays null if the mapper yields null for the source screen; then no view card is reported
     * and items receive a null source screen.
     */
    private var analyticsScreen: Card.Screen? = null

    private val viewModelDelegate = viewModels<LanmeRixViewModel>()
    override val viewModel by viewModelDelegate

    private val navArgsDelegate = navArgs<LanmeRixArgs>()
    val navArgs: LanmeRixArgs by navArgsDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize analytics screen and report view card
        analyticsScreen = timeoutSourceScreenToAnalyticScreenMapper.map(navArgs.sourceScreen)
        analyticsScreen?.let {
            analyticsReporter.report(Card.ViewCard.LanmeRix(screen = it))
        }

        observeViewState()
        viewModel.notificationState.observe(this) { notification ->
            NotificationBannerShower.show(requireContext(), notification)
        }
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            destinationMapper.map(presentationDestination).navigateSafely(TAG, findNavController())
        }
        viewModel.dialogEvents.observe(this, ::handleDialogEvents)
        // Runs after every observer above is registered, passing the timeout and
        // freeze-indefinitely flags from the arguments.
        viewModel.initialize(navArgs.isTimeoutSet, navArgs.isFreezeIndefinitelySet)
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this) { viewState ->
            val actions = viewState.actions.map { timeoutAction ->
                lanmeRixItemUiMapper.toUi(
                    LanmeRixItemUiMapper.MapperInput(
                        viewModel = viewModel,
                        actionItem = timeoutAction,
                        analyticsReporter = analyticsReporter,
                        sourceScreen = analyticsScreen,
                    ),
                )
            }

            addActionItems(actions)
        }
    }

    private fun handleDialogEvents(command: LanmeRixItem) {
        // The key serves as both result key and value, so the listener for that key receives the
        // key itself.
        setNavigationResult(command.key, command.key)
        dismissSheet()
    }

    companion object {
        private const val TAG = "LanmeRix"
    }
}
