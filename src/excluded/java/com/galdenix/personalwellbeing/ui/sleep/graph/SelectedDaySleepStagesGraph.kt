/*
 * Shows one day's sleep as a donut chart of four stage durations, with the total time asleep in a
 * text label. The constructor inflates the layout into this view, the chart and label are found
 * lazily afterwards, and bindSleepStages refills the chart from a ui model on every call, reusing
 * one formatter per stage.
 */
package com.galdenix.personalwellbeing.ui.sleep.graph

import inflation.inflateView
import app.color.resolveViewThemeColor
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import charts.SleepStageSegmentFormatter
import charts.SleepStagesPieRenderer
import com.androidplot.pie.PieChart
import com.androidplot.pie.PieRenderer
import com.androidplot.pie.Segment
import com.plumewifi.plume.R
import uimodels.SelectedDaySleepStagesUiModel

/**
 * Sleep stages graph -  displays a graph with the duration of the user's sleep stages for a selected day.
 *
 */
class SelectedDaySleepStagesGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    /**
     * Lookups are lazy because property initializers run before the init block, so an eager
     * findViewById here would run before the layout is inflated.
     */
    private val pieChart by lazy { findViewById<PieChart>(R.id.selected_day_sleep_stages_pie_chart) }
    private val totalDurationLabel by lazy { findViewById<TextView>(R.id.selected_day_sleep_stages_pie_chart_label) }

    /**
     * Each stage formatter is built on first bind and reused. The four differ only in theme color
     * and share the same 6f radial inset.
     */
    private val lightSleepStageFormatter: SleepStageSegmentFormatter by lazy {
        SleepStageSegmentFormatter(this.resolveViewThemeColor(R.color.hot_600), 0)
            .apply {
                radialInset = 6f
            }
    }

    private val deepSleepStageFormatter: SleepStageSegmentFormatter by lazy {
        SleepStageSegmentFormatter(this.resolveViewThemeColor(R.color.hot_800), 0)
            .apply {
                radialInset = 6f
            }
    }

    private val awakeSleepStageFormatter: SleepStageSegmentFormatter by lazy {
        SleepStageSegmentFormatter(this.resolveViewThemeColor(R.color.hot_400), 0)
            .apply {
                radialInset = 6f
            }
    }

    private val rapidEyeMovementSleepStageFormatter: SleepStageSegmentFormatter by lazy {
        SleepStageSegmentFormatter(this.resolveViewThemeColor(R.color.hot_500), 0)
            .apply {
                radialInset = 6f
            }
    }

    init {
        this.inflateView(R.layout.view_selected_day_sleep_stages_graph, true)
    }

    /**
     * Clearing first keeps repeated binds from stacking new segments onto old ones.
     */
    fun bindSleepStages(sleepStages: SelectedDaySleepStagesUiModel) {
        pieChart.clear()
        totalDurationLabel.text = sleepStages.totalTimeAsleepLabel
        // Slices are sized by millisecond durations, so each one shows its stage's share of the
        // four-stage sum: 1h awake out of 8h fills an eighth of the ring. The add order sets the
        // slice order from the 90 degree start.
        pieChart.addSegment(Segment("", sleepStages.awakeDurationMillis), awakeSleepStageFormatter)
        pieChart.addSegment(Segment("", sleepStages.remDurationMillis), rapidEyeMovementSleepStageFormatter)
        pieChart.addSegment(Segment("", sleepStages.lightSleepDurationMillis), lightSleepStageFormatter)
        pieChart.addSegment(Segment("", sleepStages.deepSleepDurationMillis), deepSleepStageFormatter)
        pieChart.getRenderer(SleepStagesPieRenderer::class.java).apply {
            setDonutSize(.85f, PieRenderer.DonutMode.PERCENT)
            setStartDegs(90f)
        }
    }
}
