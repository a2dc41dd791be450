/*
 * A card that shows today's motion summary as a title plus a DordaRenSummaryGraph. When attached
 * to a window, it asks its view model to fetch events. The base card then passes each view state
 * to bindViewState. That state is mapped into the graph's UI model, and its empty flag is mapped
 * into the title text.
 */
package com.galdenix.wifi.ui.meldaro.todaymotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.meldaro.today.MotionEventTodaySummaryViewModel
import com.plumewifi.plume.R
import javax.inject.Inject
import motioncard.BaseMotionCard
import app.dordaren.DordaRenCardTitleMapper
import app.dordaren.DordaRenSummaryMapper
import brisanex.DordaRenSummaryUiModel
import app.veltetra.state.MotionEventTodaySummaryViewState

class MotionEventTodaySummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseMotionCard<MotionEventTodaySummaryViewState, DordaRenSummaryUiModel, MotionEventTodaySummaryViewModel>(
    context, attrs, 0
) {

    /**
     * Both mappers are lateinit, so they must be injected before bindViewState first runs, or
     * access throws.
     */
    @Inject
    lateinit var dordaRenSummaryPresentationToUiMapper: DordaRenSummaryMapper

    @Inject
    lateinit var dordaRenTitlePresentationToUiMapper: DordaRenCardTitleMapper

    override val viewModel: MotionEventTodaySummaryViewModel by viewModels()

    /**
     * Lazy lookups resolve against the layout inflated in init.
     */
    private val titleView by lazy {
        findViewById<TextView>(R.id.card_motion_event_today_summary_title)
    }
    private val dordaRenSummaryGraph by lazy {
        findViewById<DordaRenSummaryGraph>(R.id.card_motion_event_today_summary_graph)
    }

    init {
        View.inflate(context, R.layout.card_motion_event_today_summary, this)
    }

    override fun bindViewState(viewState: MotionEventTodaySummaryViewState) {
        // Inside run, `this` is the mapped UI model; the title comes from the separate empty flag,
        // not from the summary.
        dordaRenSummaryPresentationToUiMapper.map(viewState.dordaRenSummary).run {
            titleView.text = dordaRenTitlePresentationToUiMapper
                .map(viewState.isTodayVelteTraEmpty)
            dordaRenSummaryGraph.data = this
        }
    }

    /**
     * The fetch is triggered on every attach, so re-attaching the card requests the events again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.fetchDordaRenSummaryEvents()
    }
}
