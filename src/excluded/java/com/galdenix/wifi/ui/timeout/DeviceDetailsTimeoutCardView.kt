/*
 * Shows and adjusts one device's timeout on a card. bind stores the callbacks, asks the view model
 * to fetch the timeout state for a MAC address, and wires the clear, increment and decrement
 * buttons. Each state the view model produces comes back through renderViewState. That method sets
 * button and progress-bar visibility and the countdown label, and passes the time left and state
 * changes to the DeviceTimeoutListener. An analytics card-view event is sent only when the
 * rendered state's class differs from the previous one. Detaching cancels the view model's timer
 * and drops the listener, so no callbacks fire until bind is called again.
 */
package com.galdenix.wifi.ui.timeout

import app.ui.actions.PersonItemClickListener
import analytics.AnalyticsReporter
import app.analytics.events.Card
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.wifi.click.ActionClickListener
import com.galdenix.wifi.presentation.timeout.device.DeviceDetailsTimeoutCardViewModel
import com.galdenix.wifi.presentation.timeout.device.DeviceTimeoutItem
import com.plumewifi.plume.R
import app.listeners3.DispatchingClickListener
import common.placeholder.DeviceTimeoutToUiMapper
import common.placeholder.TimeoutActiveStateLabelFormatter
import mappers.TimeoutToAnalyticStateMapper
import app.common.navigation.PresentationDestination
import timeoutcard.BaseCardView
import app.timeout.ui.TimeoutCardCommandHandler
import app.ui.view2.gone
import app.ui.view2.visible
import app.valranor.contract.ViewState

class DeviceDetailsTimeoutCardView(context: Context) : BaseCardView(
    context, null, 0
) {

    /**
     * The delegate is read through the viewModel getter below, so it is resolved on first access.
     */
    private val viewModelDelegate = viewModels<DeviceDetailsTimeoutCardViewModel>()

    /**
     * A no-op default lets the card render before bind supplies a real handler.
     */
    private var onNavigationCommand: (PresentationDestination) -> Unit = {}

    /**
     * These lookups are lazy because the layout is inflated in init, which runs after the property
     * initializers in the class body.
     */
    private val timeLeftLabel by lazy { findViewById<TextView>(R.id.time_left_label) }
    private val clearButton by lazy {
        findViewById<View>(R.id.device_details_timeout_card_view_clear_button)
    }

    private val incrementDurationButton by lazy {
        findViewById<View>(R.id.device_details_timeout_card_view_increment_duration_button)
    }

    private val decrementDurationButton by lazy {
        findViewById<View>(R.id.device_details_timeout_card_view_decrement_duration_button)
    }

    private val decrementDurationProgressBar by lazy {
        findViewById<View>(
            R.id.device_details_timeout_duration_view_decrement_button_progress_bar
        )
    }

    private val incrementDurationProgressBar by lazy {
        findViewById<View>(
            R.id.device_details_timeout_duration_view_increment_button_progress_bar
        )
    }

    /**
     * This is nullable because onDetachedFromWindow clears it, so every call uses a safe call.
     */
    private var deviceTimeoutListener: DeviceTimeoutListener? = null

    /**
     * These lateinit collaborators must be assigned by the owner before the first renderViewState
     * call, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var timeoutLeftToCountdownStringMapper: TimeoutActiveStateLabelFormatter
    lateinit var timeoutToAnalyticStateMapper: TimeoutToAnalyticStateMapper
    lateinit var deviceTimeOutStatePresentationToUiMapper: DeviceTimeoutToUiMapper
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * This is null until bind, so refresh does nothing before then.
     */
    private var macAddress: String? = null
    /**
     * This holds the last rendered state, and only its runtime class is compared, to limit
     * analytics reports.
     */
    private var deviceViewState: DeviceTimeoutItem? = null

    init {
        View.inflate(context, R.layout.device_details_timeout_card_view, this)
        setCardListener(TimeoutCardCommandHandler(this))
    }

    /**
     * This re-fetches the state for the stored address.
     */
    override fun refresh() {
        macAddress?.let {
            viewModel.fetchTimeoutState(macAddress = it)
        }
    }

    fun bind(
        macAddress: String,
        onNavigationCommand: (PresentationDestination) -> Unit,
        deviceTimeoutListener: DeviceTimeoutListener
    ) {
        // The callbacks are stored before setMacAddress starts the fetch, so any state rendered
        // from that fetch already sees them.
        this.onNavigationCommand = onNavigationCommand
        this.deviceTimeoutListener = deviceTimeoutListener
        setMacAddress(macAddress)
        setupOnClickListeners(macAddress)
    }

    override fun renderViewState(viewState: ViewState) {
        // This unchecked cast throws ClassCastException for any ViewState that is not a
        // DeviceTimeoutItem.
        viewState as DeviceTimeoutItem
        val isPersonState = viewState is DeviceTimeoutItem.DeviceTimeoutState
        when {
            isPersonState -> {
                viewState as DeviceTimeoutItem.DeviceTimeoutState
                this.visible()
                // The mapped model drives only the decrement button, and the raw viewState drives
                // everything else.
                val viewModel = deviceTimeOutStatePresentationToUiMapper.map(viewState)
                if (viewModel.isDecreaseTimeLoading) decrementDurationButton.gone()
                else {
                    // Decrement is usable only with at least 60 seconds left: 59 gives alpha 0.35
                    // and not clickable, while 60 gives full alpha.
                    val isEnabled = viewModel.timeLeftSeconds >= 60L
                    decrementDurationButton.isClickable = isEnabled
                    decrementDurationButton.visible()
                    decrementDurationButton.alpha = if (isEnabled) 1f else 0.35f
                }
                // The label and listener are updated only when no change is in flight, so during
                // loading the label keeps its previous text.
                if (!viewState.isIncreaseTimeLoading && !viewState.isDecreaseTimeLoading) {
                    timeLeftLabel.text =
                        timeoutLeftToCountdownStringMapper.formatTimeLabel(timeLeftUtc = viewState.timeLeftSeconds)
                    incrementDurationButton.visible()
                    deviceTimeoutListener?.setTimeLeft(viewState.timeLeftSeconds)
                    if (viewState.updateFreeze) deviceTimeoutListener?.onTimeoutStateChanged()
                }

                decrementDurationProgressBar.isVisible = viewState.isDecreaseTimeLoading
                incrementDurationProgressBar.isVisible = viewState.isIncreaseTimeLoading
                incrementDurationButton.isGone = viewState.isIncreaseTimeLoading

                // Here isEnabled is true while either request is pending, so all three buttons are
                // disabled until it finishes.
                val isEnabled = viewState.isIncreaseTimeLoading || viewState.isDecreaseTimeLoading
                incrementDurationButton.isEnabled = !isEnabled
                decrementDurationButton.isEnabled = !isEnabled
                clearButton.isEnabled = !isEnabled
            }
            // The buttons are hidden and a fixed text replaces the countdown.
            viewState is DeviceTimeoutItem.Empty -> {
                this.visible()
                incrementDurationButton.gone()
                decrementDurationButton.gone()
                timeLeftLabel.text = resources.getString(R.string.timeout_card_frozen_until_midnight)
                deviceTimeoutListener?.onTimeoutStateChanged()
            }
            viewState is DeviceTimeoutItem.Active -> {
                // The whole card is hidden, the listener gets zero seconds, and then it is told
                // the timeout expired.
                this.gone()
                deviceTimeoutListener?.setTimeLeft(0L)
                deviceTimeoutListener?.onTimeoutExpired()
            }
            viewState is DeviceTimeoutItem.Loading -> {
                this.visible()
                incrementDurationButton.gone()
                decrementDurationButton.gone()
                timeLeftLabel.text =
                    resources.getString(R.string.timeout_card_frozen_indefinitely)
                // Long.MAX_VALUE stands for no end time, matching the indefinite label.
                deviceTimeoutListener?.setTimeLeft(Long.MAX_VALUE)
                deviceTimeoutListener?.onTimeoutStateChanged()
            }
        }

        // This check runs after rendering, so every state is drawn but reported once per class
        // change; two DeviceTimeoutState values with different seconds report once, and a switch
        // to Empty reports again.
        if (deviceViewState?.javaClass == viewState.javaClass) return
        deviceViewState = viewState
        analyticsReporter.report(
            Card.ViewCard.TimeOutViewCard(
                screen = Card.Screen.DeviceDetailsScreen,
                timeOutState = timeoutToAnalyticStateMapper.map(viewState)
            )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the timer stops further ticks while the card is off screen.
        viewModel.timeoutTimer.cancel()
        deviceTimeoutListener = null
    }

    private fun setMacAddress(macAddress: String?) {
        // A null address skips the fetch but is still stored, which disables refresh.
        macAddress?.let { viewModel.fetchTimeoutState(macAddress = it) }
        this.macAddress = macAddress
    }

    private fun setupOnClickListeners(macAddress: String) {
        // Only the two duration buttons receive the MAC address.
        clearButton.setOnClickListener(
            DispatchingClickListener(this, 6)
        )
        incrementDurationButton.setOnClickListener(
            ActionClickListener(this, macAddress, 1)
        )
        decrementDurationButton.setOnClickListener(
            PersonItemClickListener(this, macAddress, 2)
        )
    }

    override val viewModel: DeviceDetailsTimeoutCardViewModel
        get() = viewModelDelegate.value

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each time-left update is followed, when relevant, by onTimeoutStateChanged or
     * onTimeoutExpired.
     */
    interface DeviceTimeoutListener {
        fun setTimeLeft(timeLeftSeconds: Long)
        fun onTimeoutStateChanged()
        fun onTimeoutExpired()
    }
}
