/*
 * Shows a network-access timeout as a card and turns taps on it into view-model calls. The mappers
 * are lateinit injected fields, so they must be injected before bind or rendering runs, or reading
 * them throws UninitializedPropertyAccessException. bind stores the navigation callback, wires
 * listeners to one network access id and asks the view model for the current state. Each view
 * state passed to renderViewState is mapped to a UI state, which drives colors, texts, visibility,
 * the people list, the background and the loading indicators. Disabling the card swaps the
 * background image for a plain white theme color.
 */
package com.galdenix.wifi.ui.timeout

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardViewModel
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import javax.inject.Inject
import app.common.navigation.PresentationDestination
import network.access.mapper.NetworkAccessIdUiToPresentationMapper
import app.ui.view2.setTextColorRes as setThemedTextColor
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.base.BaseCardView
import app.timeout.ui.BlockNetworkAccessClickListener
import app.timeout.ui.TimeoutCardNavigator
import app.timeout.ui.TimeoutCardViewBase
import app.timeout.ui.UnblockNetworkAccessClickListener
import common.placeholder.CardTimeoutStateMapper as TimeoutStatePresentationToUiMapper
import app.timeout5.TimeoutCardState
import app.presentation.timeout.TimeoutCardViewState
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardState as PresentationTimeoutCardState
import app.ui.view2.gone
import app.ui.view2.visibleIf as setVisibleIf

class TimeoutCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : TimeoutCardViewBase<TimeoutCardViewState, ErrorState>(context, attributeSet, 0) {

    @Inject
    lateinit var timeoutStatePresentationToUiMapper: TimeoutStatePresentationToUiMapper

    @Inject
    lateinit var networkAccessIdUiToPresentationMapper: NetworkAccessIdUiToPresentationMapper

    /**
     * The default hands back the state's own background resource unchanged; renderViewState calls
     * it with the mapped state and its backgroundRes, so callers can substitute another drawable
     * per state.
     */
    var overrideBackgroundDrawableIfNeeded: ((TimeoutCardState, Int) -> Int) = { _, drawableRes -> drawableRes }

    /**
     * Created on first access, which happens in bind or renderViewState, using the store, factory
     * and extras the view supplies.
     */
    override val viewModel: TimeoutCardViewModel by ViewModelLazy(
        TimeoutCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * Stays a no-op until bind replaces it.
     */
    internal var onNavigationCommand: ((PresentationDestination) -> Unit) = {}

    /**
     * These lookups resolve only after init has inflated the layout into this view; reading one
     * earlier would return null and fail the non-null typing.
     */
    private val titleLabel by lazy { findViewById<TextView>(R.id.home_freeze_title_label) }
    private val firstTimeDescriptionLabel by lazy { findViewById<TextView>(R.id.home_freeze_first_time_experience_description_label) }
    private val backgroundContainer by lazy { findViewById<ImageView>(R.id.card_background_container) }
    private val editButton by lazy { findViewById<ImageView>(R.id.timeout_freeze_edit_button) }
    private val timeoutLabel by lazy { findViewById<TextView>(R.id.home_freeze_timeout_label) }
    private val deviceCountLabel by lazy { findViewById<TextView>(R.id.home_freeze_device_count_label) }
    private val employeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.timeout_employee_list_view) }
    private val clearButton by lazy { findViewById<ImageView>(R.id.timeout_clear_button) }
    private val clearButtonLoadingIndicator by lazy { findViewById<ProgressBar>(R.id.timeout_clear_indicator) }
    private val incrementDurationButton by lazy { findViewById<ImageView>(R.id.home_freeze_increment_duration_button) }
    private val decrementDurationButton by lazy { findViewById<ImageView>(R.id.home_freeze_decrement_duration_button) }
    private val startButton by lazy { findViewById<View>(R.id.timeout_card_start_button) }
    private val startButtonLoadingIndicator by lazy { findViewById<ProgressBar>(R.id.timeout_start_action_indicator) }
    private val timeoutIdleEditButton by lazy { findViewById<View>(R.id.timeout_idle_edit_button) }

    /**
     * Declared above init, so it is already built when init assigns it to the RecyclerView.
     */
    private val peopleAdapter = TimeoutCardPeopleAdapter()

    init {
        // Attaches the layout to this view and must run before any of the lazy view fields is
        // read.
        View.inflate(context, R.layout.timeout_card_view, this)
        employeeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        employeeRecyclerView.adapter = peopleAdapter
        setCardListener(TimeoutCardNavigator(this))
    }

    override fun renderViewState(viewState: TimeoutCardViewState) {
        // The cast fails with ClassCastException if the mapper returns a different state type.
        val timeoutCardState = timeoutStatePresentationToUiMapper.map(
            viewState.timeoutState
        ) as TimeoutCardState
        titleLabel.setThemedTextColor(timeoutCardState.titleColorRes)
        timeoutLabel.setThemedTextColor(timeoutCardState.subtitleColorRes)
        deviceCountLabel.setThemedTextColor(timeoutCardState.subtitleColorRes)
        firstTimeDescriptionLabel.setThemedTextColor(timeoutCardState.subtitleColorRes)
        firstTimeDescriptionLabel.isVisible = timeoutCardState.isHeaderVisible
        timeoutCardState.bindTimeoutLabel(timeoutLabel)
        timeoutCardState.bindDeviceCountLabel(deviceCountLabel)
        deviceCountLabel.isVisible = timeoutCardState.isDescriptionVisible
        // isInvisible keeps the button's layout space. With isIconVisible true and isLoading true
        // the button hides and the clear indicator below takes its place.
        clearButton.isInvisible = !(timeoutCardState.isIconVisible && !viewState.isLoading)
        incrementDurationButton.isVisible = (timeoutCardState.isTimeoutLabelVisible)
        timeoutCardState.bindDecrementButton(decrementDurationButton)
        peopleAdapter.setItems(timeoutCardState.people)
        backgroundContainer.setImageResource(
            overrideBackgroundDrawableIfNeeded(timeoutCardState, timeoutCardState.backgroundRes)
        )
        titleLabel.text = timeoutCardState.title
        // Unlike the clear button, the idle edit button and start button are hidden by other means
        // while loading.
        timeoutIdleEditButton.setVisibleIf(timeoutCardState.isSecondaryButtonVisible && !viewState.isLoading)
        editButton.setVisibleIf(timeoutCardState.isPrimaryButtonVisible)
        // The edit icon is tinted with the same resolved color as the title.
        editButton.imageTintList = ColorStateList.valueOf(resolveViewThemeColor(timeoutCardState.titleColorRes))
        postInvalidate()
        employeeRecyclerView.postInvalidate()
        // The start button hides during loading so its indicator can show instead.
        startButton.isVisible = timeoutCardState.isIncrementButtonVisible && !viewState.isLoading
        // Both indicators are reset first so that at most one is shown. The icon branch wins when
        // both flags are set. For example, isIconVisible false, isIncrementButtonVisible true and
        // isLoading true shows only the start indicator.
        clearButtonLoadingIndicator.gone()
        startButtonLoadingIndicator.gone()
        if (timeoutCardState.isIconVisible) {
            clearButtonLoadingIndicator.isVisible = viewState.isLoading
        } else if (timeoutCardState.isIncrementButtonVisible) {
            startButtonLoadingIndicator.isVisible = viewState.isLoading
        }
        // The background click that disables the first-time experience fires only while the footer
        // is visible.
        backgroundContainer.isClickable = timeoutCardState.isFooterVisible
    }

    /**
     * Calling bind again replaces the callback and every listener, since setOnClickListener keeps
     * only the latest one; each call also triggers a fresh fetch.
     */
    fun bind(networkAccessId: NetworkAccessIdUiModel, onNavigationCommand: (PresentationDestination) -> Unit) {
        this.onNavigationCommand = onNavigationCommand
        setupListeners(networkAccessId)
        viewModel.fetchCurrentTimeoutState()
    }

    private fun setupListeners(networkAccessId: NetworkAccessIdUiModel) {
        backgroundContainer.setOnClickListener {
            // The UI id is converted to its presentation form at click time, not once at bind.
            viewModel.disableTimeoutFtux(networkAccessIdUiToPresentationMapper.map(networkAccessId))
        }
        // The start and clear actions are delegated to listeners that receive this view and the
        // id.
        startButton.setOnClickListener(BlockNetworkAccessClickListener(this, networkAccessId))
        clearButton.setOnClickListener(UnblockNetworkAccessClickListener(this, networkAccessId))
        incrementDurationButton.setOnClickListener { modifyActiveTimeout(networkAccessId, TimeoutSettingsModifier.INCREMENT) }
        decrementDurationButton.setOnClickListener { modifyActiveTimeout(networkAccessId, TimeoutSettingsModifier.DECREMENT) }
    }

    /**
     * The state is read at click time; only an active timeout can be extended or shortened.
     */
    private fun modifyActiveTimeout(networkAccessId: NetworkAccessIdUiModel, modifier: TimeoutSettingsModifier) {
        val timeoutState = viewModel.currentViewState().timeoutState
        if (timeoutState is PresentationTimeoutCardState.Active) {
            // The smart cast lets the Active instance itself be passed along; clicks in any other
            // state are ignored without feedback.
            viewModel.modifyTimeout(networkAccessIdUiToPresentationMapper.map(networkAccessId), modifier, timeoutState)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editButton.isEnabled = enabled
        // Enabling again does not restore the image; the next renderViewState does that through
        // setImageResource.
        setDisabledBackgroundResource(enabled)
    }

    private fun setDisabledBackgroundResource(enabled: Boolean) {
        if (!enabled) {
            // Resource id 0 clears the current image so the background color shows through.
            backgroundContainer.setImageResource(0)
            backgroundContainer.setBackgroundColor(backgroundContainer.resolveViewThemeColor(R.color.white))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
