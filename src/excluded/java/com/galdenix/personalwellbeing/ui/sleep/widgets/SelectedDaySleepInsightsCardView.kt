/*
 * A card view that shows one selected day's time-asleep insights, inflating its layout into itself
 * at construction. When bindViewState receives a state with loaded insights, the injected mapper
 * turns them into display text, and each wake-up nap is converted into a seekbar stage. Any other
 * insights state hides the card. The lateinit mappers must be injected before the first bind.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.galdenix.common.ui.core.builders.SpannableBuilder
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.frodo.ui.personalwellbeing.widgets.TimeAsleepStagesSeekBar
import com.galdenix.personalwellbeing.presentation.sleep.stages.SelectedDaySleepInsightsViewModel
import com.plumewifi.plume.R
import d70.SleepInsightsPresentationToUiMapper
import e70.SleepInsightsUiState
import g60.SelectedDaySleepInsightsViewState
import i60.SleepInsightsState
import javax.inject.Inject
import k70.WakeupNapsToProgressBarMapper
import n70.SleepInsightCardBase
import app.valranor.contract.ViewState

internal class SelectedDaySleepInsightsCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SleepInsightCardBase<SelectedDaySleepInsightsViewModel>(context, attrs, 0) {

    /**
     * Child views are looked up lazily, so each lookup runs only after init has inflated the
     * layout into this view.
     */
    private val effectiveSleepDuration by lazy { findViewById<TextView>(R.id.sleep_insight_time_asleep_card_text) }
    private val sleepInsightCard by lazy { findViewById<View>(R.id.sleep_insight_card) }
    private val sleepTime by lazy { findViewById<TextView>(R.id.sleep_insight_time_asleep_duration_label) }
    private val sleepDuration by lazy { findViewById<TextView>(R.id.sleep_insight_time_asleep_duration_text) }
    private val wakeUpCount by lazy { findViewById<TextView>(R.id.sleep_insight_time_asleep_wakeup_text) }
    private val timeAsleepStagesSeekbar by lazy { findViewById<TimeAsleepStagesSeekBar>(R.id.time_asleep_stages_seekbar) }

    override val viewModel by viewModels<SelectedDaySleepInsightsViewModel>()

    @Inject
    lateinit var selectedDaySleepInsightsPresentationToUiMapper: SleepInsightsPresentationToUiMapper

    @Inject
    lateinit var spannableBuilder: SpannableBuilder

    @Inject
    lateinit var wakeupNapsToProgressBarMapper: WakeupNapsToProgressBarMapper

    init {
        // Passing true attaches the inflated layout to this view, which the lazy findViewById
        // lookups rely on.
        this.inflateView(R.layout.cardview_sleep_insight_time_asleep, true)
    }

    override fun bindViewState(viewState: ViewState) {
        // The cast throws ClassCastException if any other ViewState type is passed in.
        viewState as SelectedDaySleepInsightsViewState

        when (viewState.sleepInsightsState) {
            is SleepInsightsState.Loaded -> {
                sleepInsightCard.visibility = View.VISIBLE
                val sleepInsightsUiState = selectedDaySleepInsightsPresentationToUiMapper.map(
                    viewState.sleepInsightsState
                )
                // If the mapper returns a state that is not Loaded, the card stays visible and the
                // fields keep their text from the previous bind.
                if (sleepInsightsUiState is SleepInsightsUiState.Loaded) {
                    sleepDuration.text = sleepInsightsUiState.sleepDuration
                    wakeUpCount.text = sleepInsightsUiState.wakeUpCount
                    effectiveSleepDuration.text = sleepInsightsUiState.effectiveSleepDuration
                    sleepTime.text = sleepInsightsUiState.sleepTime
                    timeAsleepStagesSeekbar.setSleepStagesList(
                        sleepInsightsUiState.wakeUpNaps.map {
                            wakeupNapsToProgressBarMapper.map(wakeUpNaps = it)
                        }
                    )
                    // Requests a redraw so the seekbar shows the new stage list.
                    timeAsleepStagesSeekbar.invalidate()
                }
            }
            else -> {
                // GONE also frees the card's layout space, unlike INVISIBLE.
                sleepInsightCard.visibility = View.GONE
            }
        }
    }
}
