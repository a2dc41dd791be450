/*
 * Shows a card with a title and a weekly motion graph. On attach, the card asks its view model to
 * load data. The view model comes from ViewModelLazy, built from the card's own store, factory and
 * extras. Each view state passed to bindViewState goes through two injected mappers, which produce
 * a graph model and a title, and both results are pushed into the child views. Both mappers must
 * be assigned before the first bind.
 */
package com.galdenix.wifi.ui.meldaro.weekmotion

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.motion.summary.MotionEventWeekSummaryViewState
import app.motion4.MotionEventWeekSummaryGraphPresentationModel
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.meldaro.weekly.MotionEventWeekSummaryViewModel
import com.plumewifi.plume.R
import motioncard.BaseMotionCard as BaseCardView
import motionevent.weeksummary.MotionEventWeekSummaryMapper
import motionevent.weeksummary.MotionEventWeekSummaryTitleMapper

class MotionEventWeekSummaryCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView<MotionEventWeekSummaryViewState, MotionEventWeekSummaryGraphPresentationModel, MotionEventWeekSummaryViewModel>(context, attrs, 0) {

    /**
     * Left lateinit so they can be assigned after construction; reading either one before it is
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var motionEventWeekSummaryPresentationToUiMapper: MotionEventWeekSummaryMapper
    lateinit var motionWeeklyTitlePresentationToUiMapper: MotionEventWeekSummaryTitleMapper

    /**
     * Looked up lazily, so the search runs only after init has inflated the layout into this card.
     */
    private val motionWeekView by lazy { findViewById<MotionWeekSummaryGraph>(R.id.motion_event_today_summary_card_graph) }
    private val titleView by lazy { findViewById<TextView>(R.id.motion_event_week_summary_card_title) }

    override val viewModel: MotionEventWeekSummaryViewModel by ViewModelLazy(
        MotionEventWeekSummaryViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    init {
        inflate(context, R.layout.card_motion_event_week_summary, this)
    }

    override fun bindViewState(viewState: MotionEventWeekSummaryViewState) {
        val input = MotionEventWeekSummaryMapper.MapperInput(
            viewState.motionEventWeekSummaryPresentationModel,
            viewState.timeZone
        )
        val presentationModel =
            motionEventWeekSummaryPresentationToUiMapper.map(input)
        titleView.text =
            motionWeeklyTitlePresentationToUiMapper.map(viewState.isWeeklyVelteTraEmpty)

        motionWeekView.data = presentationModel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a card that is detached and attached again asks for data again.
        viewModel.loadData()
    }
}
