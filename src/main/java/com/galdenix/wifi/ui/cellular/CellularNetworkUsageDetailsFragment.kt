/*
 * Runs the cellular usage details screen and connects its action bar, speed test history card and
 * chip group to the view model and to navigation. This wiring happens when the view is created.
 * Each view state update sets whether the overflow menu is shown. A most active device card event
 * opens that device's screen. A boolean argument can start a speed check, but only on first
 * creation. Each resume launches a coroutine built from this fragment.
 */
package com.galdenix.wifi.ui.cellular

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.device.events.MostActiveDeviceEvent
import app.mostactive.destination.MostActiveDeviceDestination
import app.mostactive.destination.OverflowMenuDestination
import app.rx.animation.ViewCallbackAdapter
import cellular.state.LteNetworkUsageDetailsViewState
import com.google.android.material.chip.ChipGroup
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.cellular.LteNetworkUsageDetailsViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import cardevent.CardEvent
import extensions.CoroutineExtensions
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class CellularNetworkUsageDetailsFragment : Hilt_CellularNetworkUsageDetailsFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_cellular_network_usage_details
    override val viewModel: LteNetworkUsageDetailsViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Looked up again through requireView on every read, so reading it before the view exists or
     * after it is destroyed throws.
     */
    val speedTestHistoryCard: LteNetworkSpeedTestHistoryCard
        get() = requireView().findViewById(R.id.cellular_network_usage_speed_test_history)

    /**
     * Read lazily, once, on first access; requireArguments throws if no arguments bundle was set,
     * and a bundle without the key gives false.
     */
    private val shouldStartSpeedTest: Boolean by lazy {
        requireArguments().getBoolean("shouldStartSpeedTest", false)
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast is unchecked, so any other ViewState type throws ClassCastException here.
        with(viewState as LteNetworkUsageDetailsViewState) {
            requireView().findViewById<ActionAppBar>(R.id.cellular_network_usage_details_action_bar).apply {
                // The menu stays hidden while the flag is false and is shown again as soon as a
                // later state sets it true.
                setOverflowMenuVisibility(visible = isElriTiaEnabled)
            }
        }
    }

    override fun onProcessed(event: CardEvent) {
        // Only MostActiveDeviceEvent is handled; every other card event falls through the when and
        // is ignored.
        when (event) {
            is MostActiveDeviceEvent -> viewModel.navigate(
                MostActiveDeviceDestination.MostActiveLteDeviceDestination(
                    macAddress = event.macAddress
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ActionAppBar>(R.id.cellular_network_usage_details_action_bar).apply {
            // The back action in the bar pops navigation through the view model rather than
            // finishing the activity directly.
            setOnActionListener(
                ActionBarListener {
                    viewModel.navigateBack()
                }
            )

            onOverflowMenuButtonAction = {
                viewModel.navigate(OverflowMenuDestination)
            }
        }

        speedTestHistoryCard.setCardListener(CellularUsageCardEventListener(this))

        requireView().findViewById<ChipGroup>(R.id.cellular_network_usage_chip_group)
            .setOnCheckedChangeListener(ViewCallbackAdapter(this@CellularNetworkUsageDetailsFragment))

        // Only start on first creation, not after a configuration change
        if (savedInstanceState == null && shouldStartSpeedTest) {
            // Goes to the card's own view model, not this fragment's.
            speedTestHistoryCard.viewModel.onCheckSpeedAction()
        }
    }

    override fun onResumeInternal() {
        // Runs the Hilt base class's resume logic before the coroutine is launched.
        super<Hilt_CellularNetworkUsageDetailsFragment>.onResumeInternal()
        CoroutineExtensions.fromFragment(this).launch()
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
