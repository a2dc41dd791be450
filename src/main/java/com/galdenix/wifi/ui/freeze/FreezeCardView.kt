/*
 * Shows a freeze state for one subject as a card and reports each distinct card state to
 * analytics. setSubject wires the click listeners and asks the view model for the mapped subject's
 * state. renderViewState turns a view state into a FreezeCardUiModel through an injected mapper,
 * then binds the text, icon, background, people list, and the enabled and progress flags.
 * reportFreezeState is shared by rendering and by visibility tracking. It sends only when
 * containerScreen is set and the model differs from lastUiState. The injected lateinit fields must
 * be set before the first render or report, because reading an unset lateinit property throws.
 */
package com.galdenix.wifi.ui.freeze

import analytics.AnalyticsReporter
import app.analytics.events.Card
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.freeze.ui.BaseCardView2
import app.freeze.ui.FreezeCardPresenter
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardViewModel
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardPeopleAdapter
import com.plumewifi.plume.R
import app.freeze6.FreezeCardToAnalyticFreezeStateMapper
import app.freeze6.FreezeStateToUiMapper
import app.freeze6.FreezeSubjectIdToPresentationMapper
import freeze.FreezeCardViewState
import app.freeze.FreezeCardUiModel
import inflation.inflateView
import javax.inject.Inject
import app.common.navigation.PresentationDestination
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ErrorState

/**
 * Manages UI state of freeze card
 */
class FreezeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : BaseCardView2<FreezeCardViewState, ErrorState>(context, attrs, defStyleAttr) {
    /**
     * Both data requests and edit actions go to this view model. submitSubject and the click
     * listeners always pass it the subject id after mapping it to its presentation form.
     */
    override val viewModel: FreezeCardViewModel by viewModels()

    @Inject
    lateinit var freezeStatePresentationToUiMapper: FreezeStateToUiMapper

    @Inject
    lateinit var freezeSubjectIdUiToPresentationMapper: FreezeSubjectIdToPresentationMapper

    @Inject
    lateinit var freezeCardToAnalyticFreezeStateMapper: FreezeCardToAnalyticFreezeStateMapper

    /**
     * Unlike the three fields above, the injection annotation here sits on the setter, not on the
     * backing field.
     */
    @set:Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * While this is null, reportFreezeState sends nothing, so the card stays silent until a caller
     * sets the screen.
     */
    var containerScreen: Card.Screen? = null
    /**
     * This starts false, so hiding a card that was never seen as visible reports nothing.
     */
    private var cardVisible = false

    /**
     * Each lookup runs once on first access and the result is kept. First access must therefore
     * come after inflateView in init has added the layout.
     */
    private val freezeTitle by lazy { findViewById<TextView>(R.id.freeze_title_label) }
    private val freezePeopleListView by lazy { findViewById<RecyclerView>(R.id.freeze_people_profile_list) }
    private val freezeCardContainer by lazy { findViewById<ConstraintLayout>(R.id.card_background_container) }
    private val freezeSubtitle by lazy { findViewById<TextView>(R.id.freeze_subtitle_label) }
    private val freezeActionButton by lazy { findViewById<ImageView>(R.id.freeze_action_button) }
    private val clearFreezeProgress by lazy { findViewById<CircularProgressIndicator>(R.id.freeze_progress_indicator) }
    private val freezeDescription by lazy { findViewById<TextView>(R.id.freeze_description_label) }
    private val freezeNotification by lazy { findViewById<TextView>(R.id.freeze_notification_label) }

    /**
     * Starts as the no-op listener so that renderViewState can call it without a null check.
     */
    private var freezeStateChangeListener: FreezeStateChangeListener =
        FreezeStateChangeListener.EmptyFreezeStateChangeListener
    /**
     * Compared with != (equals), so a model equal to the last one sent is not reported again.
     */
    private var lastUiState: FreezeCardUiModel? = null
    private lateinit var peopleAdapter: TimeoutCardPeopleAdapter

    init {
        // This must run before the list setup below, which is the first access to the lazy views.
        inflateView(R.layout.freeze_card_view, true)

        setCardListener(
            FreezeCardPresenter(
                freezeCardView = this
            )
        )

        // One adapter is kept for the view's lifetime, and each render replaces its items.
        peopleAdapter = TimeoutCardPeopleAdapter()

        freezePeopleListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        freezePeopleListView.adapter = peopleAdapter
    }

    fun setFreezeStateChangeListener(freezeStateChangeListener: FreezeStateChangeListener) {
        this.freezeStateChangeListener = freezeStateChangeListener
    }

    private fun setCardVisible(visible: Boolean) {
        // Example: visible true to false reports HiddenFreezeCard once. A second false call finds
        // previouslyVisible already false and reports nothing.
        val previouslyVisible = cardVisible

        // Only report an event when the card has just become hidden.
        if (!visible && previouslyVisible != visible) {
            reportFreezeState(presentation = FreezeCardUiModel.HiddenFreezeCard(resources))
        }

        cardVisible = visible
    }

    override fun renderViewState(viewState: FreezeCardViewState) {
        // The mapper's result is cast, so the mapper must return a FreezeCardUiModel for this
        // state or the cast throws.
        val presentation = freezeStatePresentationToUiMapper.map(
            FreezeStateToUiMapper.MapperInput(
                freezeState = viewState.freezeState,
                is24HourFormat = DateFormat.is24HourFormat(context)
            )
        ) as FreezeCardUiModel

        // Only the inner container follows the model's isVisible. The outer view's visibility is
        // changed only through setFreezeVisible.
        freezeCardContainer.setVisibleIf(presentation.isVisible)
        presentation.applyBackground(containerView = freezeCardContainer)

        freezeTitle.text = presentation.title
        freezeTitle.setTextAppearance(freezeTitle.context, presentation.titleStyle)
        freezeTitle.setTextColor(presentation.titleColor)

        presentation.bindSubtitle(subtitleTextView = freezeSubtitle)
        presentation.bindDescription(descriptionTextView = freezeDescription)
        presentation.bindNotification(notificationTextView = freezeNotification)

        freezeActionButton.setImageResource(presentation.iconResId)
        freezeActionButton.setColorFilter(presentation.iconTintColor)

        peopleAdapter.setItems(presentation.people)

        // Reporting runs on every render, but the lastUiState check means only changed models
        // reach analytics.
        reportFreezeState(presentation)

        postInvalidate()

        // The listener is notified only when the view state asks for it, and only after the new
        // state is bound.
        if (viewState.updateFreezeState) {
            freezeStateChangeListener.onFreezeStateChanged()
        }

        val canPerformFreezeAction = viewState.canPerformFreezeAction
        val isClearingFreeze = viewState.clearFreezeProgress
        // Both the container and the button take the same enabled and clickable flag, so neither
        // reacts to taps while the action is not allowed.
        freezeCardContainer.isEnabled = canPerformFreezeAction
        freezeCardContainer.isClickable = canPerformFreezeAction

        // Hide the action button while the freeze is being cleared.
        freezeActionButton.setVisibleIf(!isClearingFreeze)
        freezeActionButton.isEnabled = canPerformFreezeAction
        freezeActionButton.isClickable = canPerformFreezeAction
        // Show the progress indicator while the freeze is being cleared.
        clearFreezeProgress.setVisibleIf(isClearingFreeze)
    }

    /**
     * Example: rendering model A reports it, and rendering A again does not. Hiding reports
     * HiddenFreezeCard, and rendering A afterwards reports again, because lastUiState is now the
     * hidden model.
     */
    fun reportFreezeState(presentation: FreezeCardUiModel) {
        containerScreen?.let { containerScreen ->

            if (lastUiState != presentation) {
                lastUiState = presentation

                val freezeState = freezeCardToAnalyticFreezeStateMapper(
                    input = presentation
                )

                val freezeCard = Card.ViewCard.SyraVoCard(
                    screen = containerScreen,
                    state = freezeState
                )
                analyticsReporter.report(freezeCard)
            }
        }
    }

    /**
     * After reattaching, callers must set the listener again, or state changes reach only the
     * no-op listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drop the stored listener once the view is detached from its window.
        freezeStateChangeListener = FreezeStateChangeListener.EmptyFreezeStateChangeListener
    }

    /**
     * Tracks visibility changes of this view itself, so that hiding the card can be reported.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
            // Both INVISIBLE and GONE count as hidden here.
            setCardVisible(visible = visibility == View.VISIBLE)
        }
    }

    fun setFreezeVisible(visible: Boolean) {
        // Changing this view's visibility triggers onVisibilityChanged, so hiding a visible card
        // here also produces the hidden report.
        this.visibility = if (visible) View.VISIBLE else View.GONE
        freezeCardContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSubject(freezeSubjectId: FreezeSubjectIdUiModel) {
        // Listeners are wired before the request, so taps use this subject even before its state
        // arrives. Calling submitSubject alone refreshes the state without rewiring the listeners.
        setupClickListeners(freezeSubjectId)
        submitSubject(freezeSubjectId)
    }

    fun submitSubject(freezeSubjectId: FreezeSubjectIdUiModel) {
        viewModel.getFreezeState(
            memberIdentifier = freezeSubjectIdUiToPresentationMapper.map(
                input = freezeSubjectId
            )
        )
    }

    private fun setupClickListeners(subjectId: FreezeSubjectIdUiModel) {
        // Both listeners capture subjectId and map it again on each tap, so a later setSubject
        // call replaces them with listeners for the new subject.
        freezeActionButton.setOnClickListener { viewModel.onFreezeEditAction(freezeSubject = freezeSubjectIdUiToPresentationMapper.map(input = subjectId)) }
        freezeCardContainer.setOnClickListener { viewModel.onFreezeEditAction(freezeSubject = freezeSubjectIdUiToPresentationMapper.map(input = subjectId)) }
    }

    /**
     * Hands this card to the given provider so that it can link its freeze change callbacks.
     */
    fun setFreezeChangeCallbacksLink(freezeCallbackLinkProvider: (FreezeCardView) -> Unit) {
        freezeCallbackLinkProvider(this)
    }

    fun observeErrors(owner: LifecycleOwner, exceptionListener: (PresentationException) -> Unit) {
        // Each presentation exception from the view model is forwarded to the listener while
        // observed with the given owner.
        viewModel.presentationExceptionEvents.observe(owner) { exceptionListener(it) }
    }

    /**
     * Defaults to a no-op, so callers need not set it.
     */
    var onNavigationCommand: (command: PresentationDestination) -> Unit = {}

    /**
     * A callback that listeners can use to propagate freeze state changes.
     */
    interface FreezeStateChangeListener {

        /**
         * An empty freeze change listener.
         */
        object EmptyFreezeStateChangeListener : FreezeStateChangeListener {
            /**
             * An empty body makes this both the default listener and the reset value after detach.
             */
            override fun onFreezeStateChanged() {

            }
        }

        /**
         * Called when the freeze state should be refreshed.
         */
        fun onFreezeStateChanged()
    }

    companion object {
        /**
         * A default style attribute of zero means no theme attribute is consulted for default
         * styling.
         */
        private const val DEFAULT_VALUE = 0
    }
}
