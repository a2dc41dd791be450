/*
 * Shows a person's timeout card: a countdown label with buttons to lengthen, shorten or clear the
 * timeout. A caller passes a DeviceOwner and a listener to bindDeviceOwner, which maps the owner
 * to a presentation model, asks the view model to fetch its timeout state and wires the buttons to
 * increase and decrease calls. Each state given to renderViewState sets visibility, label text and
 * enabled flags, notifies the listener, and may report a view-card analytics event. Detaching
 * swaps the listener for a no-op, so binding again is needed to receive callbacks.
 */
package com.galdenix.wifi.ui.timeout

import app.analytics.events.Card
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.timeout.person.PersonDetailsTimeoutCardViewModel
import com.galdenix.wifi.presentation.timeout.person.PersonTimeoutItem
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument.DeviceOwner
import com.plumewifi.plume.R
import app.deviceowner.DeviceOwnerToPresentationMapper
import inflation.inflateView
import app.common.navigation.PresentationDestination
import analytics.AnalyticsReporter
import timeoutcard.BaseCardView
import app.timeout.ui.PersonDetailsNavigator
import common.placeholder.PersonTimeoutToUiMapper as PersonTimeoutStatePresentationToUiMapper
import common.placeholder.TimeoutActiveStateLabelFormatter
import timeoutmapper.TimeoutToAnalyticStateMapper
import app.timeout5.PersonTimeOutUiModel
import app.analytics3.AnalyticsValueProvider
import app.ui.view2.gone
import app.ui.view2.visible

class PersonDetailsTimeoutCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCardView<PersonTimeoutItem>(context, attrs, 0) {

    /**
     * Created on first access, from the store, factory and extras this view supplies.
     */
    override val viewModel by ViewModelLazy(
        PersonDetailsTimeoutCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * Each child lookup runs on first use, which is after init has inflated the layout into this
     * view.
     */
    private val timeLeftLabel by lazy { findViewById<TextView>(R.id.person_details_time_left_label) }

    private val clearTimeoutButton by lazy { findViewById<View>(R.id.person_details_timeout_clear_button) }

    private val incrementDurationButton by lazy { findViewById<View>(R.id.person_details_timeout_increment_button) }

    private val decrementDurationButton by lazy { findViewById<View>(R.id.person_details_timeout_decrement_button) }

    private val timeoutConstraintContainer by lazy { findViewById<View>(R.id.timeout_constraint_container) }

    private val decrementDurationProgressBar by lazy { findViewById<View>(R.id.person_details_timeout_decrement_progressbar) }

    private val incrementDurationProgressBar by lazy { findViewById<View>(R.id.person_details_timeout_increment_progressbar) }

    /**
     * Stays null until bindDeviceOwner runs; refresh does nothing while it is null.
     */
    private var deviceOwner: DeviceOwner? = null

    lateinit var timeoutLeftToCountdownStringMapper: TimeoutActiveStateLabelFormatter
    lateinit var deviceOwnerContextToDataContextPresentationMapper: DeviceOwnerToPresentationMapper

    lateinit var timeoutToAnalyticStateMapper: TimeoutToAnalyticStateMapper
    lateinit var analyticsReporter: AnalyticsReporter
    lateinit var personTimeOutStatePresentationToUiMapper: PersonTimeoutStatePresentationToUiMapper

    /**
     * The last state reported to analytics, kept so that repeats of the same state type are not
     * reported again.
     */
    private var lastViewState: PersonTimeoutItem? = null
    var containerScreen: Card.Screen? = null
    var onNavigationCommand: (PresentationDestination) -> Unit = {}

    private var listener: PersonTimeoutListener = PersonTimeoutListener.NoOpPersonTimeoutListener
    private var trackingState: AnalyticsValueProvider = AnalyticsValueProvider.FALLBACK

    init {
        // Inflates the layout into this view itself, so the lazy findViewById lookups above search
        // this view's own children.
        inflateView(R.layout.person_details_timeout_card_view, attachToRoot = true)
        setCardListener(PersonDetailsNavigator(this))
    }

    // Stores the new owner, then fetches that owner's timeout state.
    private fun setDeviceOwner(deviceOwner: DeviceOwner) {
        this.deviceOwner = deviceOwner
        val presentationDeviceOwner =
            deviceOwnerContextToDataContextPresentationMapper.map(deviceOwner)
        viewModel.fetchTimeoutState(presentationDeviceOwner)
    }

    /**
     * Every branch except Idle first makes the card and its container visible, so a card hidden by
     * an earlier Idle state appears again.
     */
    override fun renderViewState(viewState: PersonTimeoutItem) {
        when {
            viewState is PersonTimeoutItem.PersonTimeoutState -> {
                hideTimeoutContent()

                val uiModel =
                    personTimeOutStatePresentationToUiMapper.map(viewState)

                // Visibility and alpha come from the mapped ui model, while the other controls
                // read viewState directly.
                with(decrementDurationButton) {
                    if (uiModel.isDecreaseTimeLoading) {
                        visibility = View.GONE
                    } else {
                        // Shortening needs at least one minute left. For example, 59 seconds makes
                        // the button unclickable at 0.35 alpha, and 60 seconds makes it clickable
                        // at full alpha.
                        val enabled = uiModel.timeLeftInSeconds >= 60
                        isClickable = enabled
                        visibility = View.VISIBLE
                        alpha = if (enabled) 1f else 0.35f
                    }
                }

                // While either change is loading, the label keeps its previous text and the
                // listener is not notified.
                if (!(viewState.isIncreaseTimeLoading || viewState.isDecreaseTimeLoading)) {
                    timeLeftLabel.text = timeoutLeftToCountdownStringMapper.formatTimeLabel(
                        timeInSeconds = viewState.timeLeftInSeconds
                    )
                    incrementDurationButton.visible()
                    trackingState
                    listener.onTimeoutStateUpdated()
                }

                decrementDurationProgressBar.visibility =
                    if (viewState.isDecreaseTimeLoading) View.VISIBLE else View.GONE
                incrementDurationProgressBar.visibility =
                    if (viewState.isIncreaseTimeLoading) View.VISIBLE else View.GONE
                // Replaces the visible() call above, so the increment button is hidden while an
                // increase is loading.
                incrementDurationButton.visibility =
                    if (viewState.isIncreaseTimeLoading) View.GONE else View.VISIBLE
                // One flag covers all three buttons, so no second change or clear can start while
                // a change is still in flight.
                val shouldEnableButtons =
                    !viewState.isIncreaseTimeLoading && !viewState.isDecreaseTimeLoading

                decrementDurationButton.isEnabled = shouldEnableButtons
                incrementDurationButton.isEnabled = shouldEnableButtons
                clearTimeoutButton.isEnabled = shouldEnableButtons
            }

            viewState is PersonTimeoutItem.Loading -> {
                hideTimeoutContent()
                incrementDurationButton.gone()
                decrementDurationButton.gone()
                timeLeftLabel.text =
                    resources.getString(R.string.timeout_card_frozen_until_midnight)
                listener.onTimeoutStateUpdated()
            }

            // Hides the whole card and tells the listener that it was hidden, not updated.
            viewState is PersonTimeoutItem.Idle -> {
                timeoutConstraintContainer.gone()
                gone()
                trackingState
                listener.onTimeoutHidden()
            }

            viewState is PersonTimeoutItem.Empty -> {
                hideTimeoutContent()
                incrementDurationButton.gone()
                decrementDurationButton.gone()
                timeLeftLabel.text =
                    resources.getString(R.string.timeout_card_frozen_indefinitely)
                listener.onTimeoutStateUpdated()
            }

            else -> {}
        }
        // Nothing is reported until containerScreen is set, and lastViewState is not updated in
        // that case either.
        val screen = containerScreen ?: return
        // Only the state type is compared. Two PersonTimeoutState renders with different seconds
        // left are reported once, and a switch from Loading to Empty is reported again.
        if (lastViewState != null && lastViewState!!::class == viewState::class) return
        lastViewState = viewState
        analyticsReporter.report(
            Card.ViewCard.TimeOutCard(
                screen = screen,
                state = timeoutToAnalyticStateMapper.map(viewState)
            )
        )
    }

    /**
     * The owner is mapped once here, so every later click sends the owner captured at bind time.
     */
    private fun setupOnClickListeners(deviceOwner: DeviceOwner) {
        val deviceOwnerPresentationModel =
            deviceOwnerContextToDataContextPresentationMapper.map(input = deviceOwner)

        clearTimeoutButton.setOnClickListener { listener.onTimeoutDismissed() }
        incrementDurationButton.setOnClickListener {
            viewModel.increaseTimeout(deviceOwnerPresentationModel)
        }
        decrementDurationButton.setOnClickListener {
            viewModel.decreaseTimeout(
                deviceOwner = deviceOwnerPresentationModel
            )
        }
    }

    /**
     * Repeats the fetch for the stored owner. Before any bind it does nothing.
     */
    override fun refresh() {
        deviceOwner?.let { deviceOwner ->
            val presentationDeviceOwner =
                deviceOwnerContextToDataContextPresentationMapper.map(deviceOwner)
            viewModel.fetchTimeoutState(presentationDeviceOwner)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        trackingState
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        trackingState
        // Later states or clicks then reach the no-op listener instead of the old caller.
        listener = PersonTimeoutListener.NoOpPersonTimeoutListener
        trackingState = AnalyticsValueProvider.FALLBACK
    }

    /**
     * Makes both the content container and the card itself visible.
     */
    fun hideTimeoutContent() {
        timeoutConstraintContainer.visible()
        this@PersonDetailsTimeoutCardView.visible()
    }

    /**
     * The listener is assigned before the fetch starts, so any state the fetch produces notifies
     * the new listener and not the previous one.
     */
    fun bindDeviceOwner(
        deviceOwner: DeviceOwner, personTimeoutListener: PersonTimeoutListener
    ) {
        this.listener = personTimeoutListener
        setDeviceOwner(deviceOwner)
        setupOnClickListeners(deviceOwner)
    }

    interface PersonTimeoutListener {
        fun onTimeoutHidden()
        fun onTimeoutStateUpdated()
        fun onTimeoutDismissed()
        /**
         * Default listener used before binding and after detaching; each callback does nothing.
         */
        object NoOpPersonTimeoutListener : PersonTimeoutListener {
            override fun onTimeoutHidden() = Unit
            override fun onTimeoutStateUpdated() = Unit
            override fun onTimeoutDismissed() = Unit
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
