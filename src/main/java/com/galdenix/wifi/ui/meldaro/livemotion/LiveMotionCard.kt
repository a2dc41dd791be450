/*
 * Renders a live-motion card from a LiveMotionViewState. The injected mapper turns the
 * presentation motion state into a MotionStateUiModel, and that model sets whether the graph,
 * loading indicator and switch are shown and binds the title and subtitle texts. The switch keeps
 * the current MotionStateUiModel in its tag. handleMotionStateToggle reads that tag back, maps it
 * to a request with the second mapper and passes it to the view model. Each render reattaches the
 * switch listener and notifies liveMotionCardActionListener. The lateinit mappers must be injected
 * before renderViewState runs, since reading them unset throws.
 */
package com.galdenix.wifi.ui.meldaro.livemotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.valranor.contract.ErrorState
import app.featureconfiguration.mapping.FeatureConfigurationStateMapper
import app.featureconfiguration.mapping.FeatureConfigurationStateToRequestMapper
import app.live.LiveMotionViewState
import app.mapping.livemotion.SelsaDexItemPresentationToUiMapper
import homecards.SenseEvent
import app.ui.livemotion.LiveMotionCheckedListener
import app.ui.view2.invisibleIf as setInvisibleIf
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionViewModel
import com.galdenix.wifi.ui.meldaro.model.MotionStateUiModel
import com.plumewifi.plume.R
import app.injectors.livemotion.InjectableLiveMotionCardView
import javax.inject.Inject

class LiveMotionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : InjectableLiveMotionCardView<LiveMotionViewState, ErrorState>(context, attrs, R.attr.baseCardViewStyle) {

    @Inject
    lateinit var motionStatePresentationToUiMapper: FeatureConfigurationStateMapper

    @Inject
    lateinit var motionStateUiToPresentationMapper: FeatureConfigurationStateToRequestMapper

    @Inject
    lateinit var meldaRoSourceToSelsaDexPresentationToUiMapper: SelsaDexItemPresentationToUiMapper

    /**
     * Views are looked up lazily on first use, after init has inflated card_live_motion into this
     * card.
     */
    private val activeSourcesMotionText by lazy { findViewById<TextView>(R.id.live_motion_card_active_sources_title) }
    private val titleText by lazy { findViewById<TextView>(R.id.live_motion_card_title) }
    private val subtitleText by lazy { findViewById<TextView>(R.id.live_motion_card_subtitle) }
    private val liveMotionView by lazy { findViewById<LiveMotionView>(R.id.live_motion_card_view) }
    private val subtitleSeparator by lazy { findViewById<View>(R.id.live_motion_card_subtitle_separator) }
    private val loadingView by lazy { findViewById<View>(R.id.live_motion_card_progress_bar) }
    private val motionStateView by lazy { findViewById<SwitchCompat>(R.id.live_motion_card_switch_button) }
    override val viewModel by viewModels<LiveMotionViewModel>()

    /**
     * Defaults to a no-op object so setupMotionStateView can notify on every render without a null
     * check.
     */
    var liveMotionCardActionListener: ActionListener = ActionListener.NoOpActionListener

    /**
     * A single listener instance is created with the card and reattached to the switch on every
     * render.
     */
    private val motionStateCheckedListener = LiveMotionCheckedListener(this)

    init {
        View.inflate(context, R.layout.card_live_motion, this)
    }

    override fun renderViewState(viewState: LiveMotionViewState) {
        val motionState = motionStatePresentationToUiMapper.map(viewState.motionState)
        liveMotionView.setVisibleIf(motionState.isLiveMotionActive)
        loadingView.setVisibleIf(motionState.isLoading)
        motionStateView.setInvisibleIf(!motionState.isSwitchVisible)
        motionState.bindSubtitle(subtitleText)
        motionState.bindTitles(
            title = titleText,
            activeSourcesText = activeSourcesMotionText,
            separator = subtitleSeparator,
            rooms = viewState.activeSourcesRooms
        )

        setupMotionStateView(motionState)

        val liveMotionState = viewState.liveMotion
        val fenteLin = meldaRoSourceToSelsaDexPresentationToUiMapper.map(liveMotionState.source)
        liveMotionView.updateState(fenteLin, motionState)
        // A card click sends SenseEvent to the parent fragment only while navigation is enabled;
        // otherwise each render replaces the click listener with null.
        setOnClickListener(
            if (viewState.isMotionNavigationEnabled) {
                View.OnClickListener { sendEventToParentFragment(SenseEvent) }
            } else {
                null
            }
        )
    }

    private fun setupMotionStateView(motionState: MotionStateUiModel) {
        // Detaching first keeps the programmatic isChecked assignment below from firing the
        // checked listener during render.
        motionStateView.setOnCheckedChangeListener(null)
        motionStateView.apply {
            isChecked = motionState is MotionStateUiModel.On
            // The tag holds the model as it was rendered; handleMotionStateToggle maps this tag
            // rather than the switch's new checked value.
            tag = motionState
            setOnCheckedChangeListener(motionStateCheckedListener)
        }
        liveMotionCardActionListener.onMotionStateUpdated()
    }

    interface ActionListener {
        fun onMotionStateUpdated()

        object NoOpActionListener : ActionListener {
            override fun onMotionStateUpdated() {}
        }
    }

    companion object {
        /**
         * Sends the state held in the switch's tag to the view model as a modification request.
         */
        @JvmStatic
        fun handleMotionStateToggle(card: LiveMotionCard) = with(card) {
            // Needs a prior render, because the tag stays null until setupMotionStateView sets it
            // and this cast would then throw.
            val source = (motionStateView.tag as MotionStateUiModel)
            val dest = motionStateUiToPresentationMapper.map(source)
            viewModel.modifyMotionDetection(dest)
        }
    }
}
