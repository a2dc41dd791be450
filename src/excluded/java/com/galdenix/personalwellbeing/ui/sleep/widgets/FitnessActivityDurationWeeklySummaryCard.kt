/*
 * Shows a week of fitness activity durations as a bar graph, with a headline duration for the
 * selected day, a trend icon and a loading animation. renderViewState maps each presentation to a
 * UI model and builds a chart state from selectedIndex. It then updates the icon, the no-data
 * message, the duration text and the graph, in that order. setLoading swaps the loading animation
 * and the duration text, separately from rendering.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.extensions.setAnimatedVectorDrawable
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.personalwellbeing.presentation.personalwellbeing.FitnessActivityDurationWeeklySummaryViewModel
import com.galdenix.personalwellbeing.ui.sleep.graph.FitnessActivityDurationSummaryGraph
import com.plumewifi.plume.R
import animation.renderWith
import dagger.hilt.android.AndroidEntryPoint
import graphmodel.ActivityDurationChartState
import graphmodel.GraphChartUiModel
import i1.d_2
import mapper.ActivityDurationListToGraphUiModelMapper
import mapper.ActivityDurationPresentationToUiModelMapper
import contract.DialogCommand
import presentationmodel.ActivityDurationPresentation
import uimodel.ActivityDurationUiModel
import viewhelpers.getColor
import app.ui.view2.gone
import inflation.inflateView as inflate
import app.ui.view2.visible
import viewstate.FitnessActivityDurationViewState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class FitnessActivityDurationWeeklySummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView<FitnessActivityDurationViewState, DialogCommand>(context, attrs, 0) {

    /**
     * Resolved on the first read of viewModel, not at construction.
     */
    private val viewModelDelegate: ViewModelLazy<FitnessActivityDurationWeeklySummaryViewModel> =
        viewModels()

    override val viewModel: FitnessActivityDurationWeeklySummaryViewModel
        get() = viewModelDelegate.value

    /**
     * Configured and started once in init, then started or stopped by setLoading.
     */
    @Inject
    lateinit var loadingDashesAnimatedVector: d_2

    @Inject
    lateinit var activityDurationPresentationToUiModelMapper:
            ActivityDurationPresentationToUiModelMapper

    @Inject
    lateinit var activityDurationListToGraphUiModelMapper: ActivityDurationListToGraphUiModelMapper

    /**
     * Each view below is looked up on first access, so the layout must be inflated in init before
     * any of them is read.
     */
    private val graphMainView: View
        get() = graphMainViewLazy.value

    private val graphMainViewLazy: Lazy<View> =
        lazy { findViewById(R.id.view_fitness_activity_graph) }


    private val loadingView: ImageView
        get() = loadingViewLazy.value

    private val loadingViewLazy: Lazy<ImageView> =
        lazy { findViewById(R.id.fitness_timing_weekly_summary_loading_view) }

    private val fitnessLevelIconView: ImageView
        get() = fitnessLevelIconViewLazy.value

    private val fitnessLevelIconViewLazy: Lazy<ImageView> =
        lazy { findViewById(R.id.fitness_timing_weekly_summary_fitness_level_icon) }

    private val activeDurationView: TextView
        get() = activeDurationViewLazy.value

    private val activeDurationViewLazy: Lazy<TextView> =
        lazy { findViewById(R.id.fitness_timing_weekly_summary_active_duration) }

    private val noDataMessage: TextView
        get() = noDataMessageLazy.value

    private val noDataMessageLazy: Lazy<TextView> =
        lazy { findViewById(R.id.personal_wellbeing_activity_no_data_message) }

    private val graph: FitnessActivityDurationSummaryGraph
        get() = graphLazy.value

    private val graphLazy: Lazy<FitnessActivityDurationSummaryGraph> =
        lazy { findViewById(R.id.fitness_timing_weekly_summary_active_duration_summary_graph) }

    /**
     * Index of the selected day in the view state's list, where -1 means no selection. It is only
     * read inside renderViewState, so changing it does not redraw the card by itself.
     */
    var selectedIndex: Int = -1

    /**
     * Reading a lateinit field before it is assigned throws, so the injected fields must already
     * be set here. Inflation comes first so that the lazy lookups find their views.
     */
    init {
        inflate(R.layout.card_view_fitness_activity_duration_weekly_summary, true)
        loadingDashesAnimatedVector.colorFilter = PorterDuffColorFilter(
            getColor(R.color.warmx),
            PorterDuff.Mode.MULTIPLY
        )
        loadingDashesAnimatedVector.renderWith(loadingView) {
            loadingDashesAnimatedVector.start()
        }
        loadingView.setAnimatedVectorDrawable(loadingDashesAnimatedVector)
    }

    override fun renderViewState(viewState: FitnessActivityDurationViewState) {
        // The UI list keeps the order and size of the presentation list, so selectedIndex indexes
        // both lists.
        val activityDurations = viewState.activityDurations.map {
            activityDurationPresentationToUiModelMapper.mapToUiModel(it)
        }

        val chartState = ActivityDurationChartState(
            selected = selectedIndex,
            activityDurationList = activityDurations
        )

        // With no selection, the icon keeps whatever visibility the last render gave it.
        if (selectedIndex != -1) {
            val activityDurationPresentation = viewState.activityDurations
                .elementAtOrNull(selectedIndex)
            fitnessLevelIconView.isVisible = true
            // Only a Recorded day with a rising or falling trend gets an icon. Unchanged, any
            // other presentation kind, or an index past the end gives null, which hides the icon.
            val iconResId = if (activityDurationPresentation is ActivityDurationPresentation.Recorded) {
                when (activityDurationPresentation.fitnessLevelTrend) {
                    is ActivityDurationPresentation.FitnessLevelTrend.Decreased -> R.drawable.ic_presonal_wellbeing_graph_down
                    is ActivityDurationPresentation.FitnessLevelTrend.Increased -> R.drawable.ic_presonal_wellbeing_graph
                    is ActivityDurationPresentation.FitnessLevelTrend.Unchanged -> null
                }
            } else {
                null
            }

            if (iconResId != null) {
                fitnessLevelIconView.setImageResource(iconResId)
                fitnessLevelIconView.visible()
            } else {
                fitnessLevelIconView.gone()
            }
        }

        // An index of -1 or one past the end falls back to NoData, so the headline always has a
        // model to format.
        val activityDurationUiModel = chartState.activityDurationList
            .getOrNull(selectedIndex)
            ?: ActivityDurationUiModel.NoData()

        // A selected duration of zero hides the graph and shows the no-data message, and any other
        // value does the reverse.
        when (activityDurationUiModel.durationInMillis().toInt()) {
            0 -> {
                graphMainView.isVisible = false
                noDataMessage.isVisible = true
            }

            else -> {
                graphMainView.isVisible = true
                noDataMessage.isVisible = false
            }
        }

        activeDurationView.text = activityDurationUiModel.formattedDuration()

        val listOfDurations = chartState.activityDurationList.map {
            TimeUnit.MILLISECONDS.toMinutes(it.durationInMillis())
        }
        // In minutes; an hour is used when no day has a positive duration.
        val maxYValue = listOfDurations.maxOrNull()
            ?.takeIf { it > 0 }
            ?: 60L

        // Every bar but the selected one, then the selected bar on its own.
        val listOfNotSelectedValues = listOfDurations
            .mapIndexed { index, value ->
                if (index == chartState.selected || value <= 0) 0L else value
            }
        // For example, minutes [30, 0, 45] with selected 2 give not-selected values [30, 0, 0],
        // selected values [0, 0, 45] and maxYValue 45. With selected -1, the selected list is all
        // zeros.
        val listOfSelectedValues =
            listOfDurations.mapIndexed { index, value ->
                if (index != chartState.selected) 0L else value
            }

        // Both series share one y-axis maximum, with the not-selected values in the progress
        // series and the selected value in the equal series.
        val chart = GraphChartUiModel(
            maxYValue = maxYValue,
            progressPositionChartDataList = activityDurationListToGraphUiModelMapper
                .chartDataMapper.toChartData(listOfNotSelectedValues),
            equalPositionChartDataList = activityDurationListToGraphUiModelMapper
                .chartDataMapper.toChartData(listOfSelectedValues)
        )

        graph.bindModel(chart, selectedIndex)
    }

    /**
     * Hides the duration text while loading and shows it again afterwards, starting or stopping
     * the animation to match. It does not touch the graph.
     */
    fun setLoading(isLoading: Boolean) {
        loadingView.isVisible = isLoading
        activeDurationView.isVisible = isLoading.not()

        when {
            isLoading -> loadingDashesAnimatedVector.start()
            else -> loadingDashesAnimatedVector.stop()
        }
    }
}
