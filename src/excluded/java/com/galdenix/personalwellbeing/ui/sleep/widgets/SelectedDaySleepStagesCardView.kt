/*
 * Shows a card with one day's sleep stages. It inflates its layout once when built. On each render
 * it either hides itself, or maps the loaded stage data to a UI model and fills a graph and four
 * duration text views from it.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cardview.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.personalwellbeing.presentation.sleep.stages.SelectedDaySleepStagesViewModel
import com.galdenix.personalwellbeing.ui.sleep.graph.SelectedDaySleepStagesGraph
import com.plumewifi.plume.R
import mapper.SelectedDaySleepStagesPresentationToUiMapper
import sleepstage.SleepStageDisplayState
import sleepstate.SelectedDaySleepStagesState
import uimodel.SelectedDaySleepStagesUiModel
import inflation.inflateView as inflate

class SelectedDaySleepStagesCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView<SelectedDaySleepStagesState, SelectedDaySleepStagesViewModel>(context, attrs, 0) {

    /**
     * The state passed to render is typed to this view model through the BaseCardView type
     * parameters.
     */
    override val viewModel: SelectedDaySleepStagesViewModel by viewModels<SelectedDaySleepStagesViewModel>()

    /**
     * Each view is looked up on first access and then cached. Access only works after init has
     * inflated the layout.
     */
    private val sleepStagesGraph: SelectedDaySleepStagesGraph by lazy { findViewById<SelectedDaySleepStagesGraph>(R.id.selected_day_sleep_stages_graph) }
    private val awakeDurationView: TextView by lazy { findViewById<TextView>(R.id.selected_day_sleep_stages_awake_duration_view) }
    private val rapidEyeMovementDurationView: TextView by lazy { findViewById<TextView>(R.id.selected_day_sleep_stages_rapid_eye_movement_duration_view) }
    private val lightSleepDurationView: TextView by lazy { findViewById<TextView>(R.id.selected_day_sleep_stages_light_sleep_duration_view) }
    private val deepSleepDurationView: TextView by lazy { findViewById<TextView>(R.id.selected_day_sleep_stages_deep_sleep_duration_view) }

    /**
     * Must be set before a loaded state is rendered. Otherwise Kotlin throws
     * UninitializedPropertyAccessException on access.
     */
    lateinit var selectedDaySleepStagesPresentationToUiMapper: SelectedDaySleepStagesPresentationToUiMapper

    init {
        inflate(R.layout.cardview_selected_day_sleep_stages, true)
    }

    override fun render(viewState: SelectedDaySleepStagesState) {
        when (val sleepStageDisplayState = viewState.sleepStageDisplayState) {
            // Hidden and empty states only collapse the card. The text views keep whatever they
            // showed last.
            SleepStageDisplayState.HiddenSleepStageState, SleepStageDisplayState.EmptySleepStageState -> visibility =
                GONE

            is SleepStageDisplayState.LoadedSleepStageState -> {
                // The mapper's result is cast, so it must return a SelectedDaySleepStagesUiModel
                // or a ClassCastException is thrown.
                val selectedDaySleepStagesUiModel =
                    selectedDaySleepStagesPresentationToUiMapper.map(
                        sleepStageDisplayState
                    ) as SelectedDaySleepStagesUiModel
                // Setting VISIBLE here restores a card that a previous hidden or empty state
                // collapsed.
                visibility = VISIBLE
                sleepStagesGraph.bindSleepStages(selectedDaySleepStagesUiModel = selectedDaySleepStagesUiModel)
                // The durations are shown exactly as the model holds them, with no formatting in
                // this view.
                awakeDurationView.text = selectedDaySleepStagesUiModel.awakeDuration
                rapidEyeMovementDurationView.text = selectedDaySleepStagesUiModel.rapidEyeMovementDuration
                lightSleepDurationView.text = selectedDaySleepStagesUiModel.lightSleepDuration
                deepSleepDurationView.text = selectedDaySleepStagesUiModel.deepSleepDuration
            }

            else -> {}
        }
    }

}
