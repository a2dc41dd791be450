/*
 * Shows a weekly sleep score card with a loading dash animation, the selected day's score, a trend
 * icon and a summary graph. In render, injected mappers turn each insight from the
 * SleepInsightViewState into a UI item. That list, together with selectedIndex, drives both the
 * score text and the graph. setLoading swaps the score text for the looping loading animation.
 * Child views are looked up lazily, so they resolve only after init has inflated the layout.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import colorextensions.getColorCompat
import com.galdenix.common.extensions.bindAnimation
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.personalwellbeing.presentation.sleep.insights.SleepInsightViewModel
import com.galdenix.personalwellbeing.ui.sleep.sleep.insight.graph.SleepScoreSummaryGraph
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import drawableanimation.registerAnimationCallback
import javax.inject.Inject
import loadinganimation.LoadingAnimatable
import sleepinsight.SleepScoreTrend
import sleepinsightstate.SleepInsightViewState
import sleepscoremapper.SleepScoreInsightPresentationToUiMapper
import sleepscoremapper.SleepScoreListToGraphUiModelMapper
import sleepscoremodel.SleepScoreListUiModel
import app.ui.view2.gone as hide
import inflation.inflateView as inflateInto
import app.ui.view2.visible as show
import app.valranor.contract.ViewState
import wellbeingcard.PersonalWellbeingCardView

@AndroidEntryPoint
class SleepWeeklySummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PersonalWellbeingCardView(context, attrs, 0) {

    @Inject
    lateinit var loadingDashesAnimatedVector: LoadingAnimatable

    @Inject
    lateinit var sleepScoreListToGraphUiModelMapper: SleepScoreListToGraphUiModelMapper

    @Inject
    lateinit var sleepScoreInsightPresentationToUiMapper: SleepScoreInsightPresentationToUiMapper

    override val viewModel: SleepInsightViewModel by viewModels()

    private val graphMainView: View by lazy { findViewById(R.id.main_view_sleep_score_graph) }
    private val loadingView: ImageView by lazy { findViewById(R.id.weekly_summary_sleep_score_loading_view) }
    private val sleepScoreIconView: ImageView by lazy { findViewById(R.id.weekly_summary_sleep_score_icon) }
    private val activeDurationView: TextView by lazy { findViewById(R.id.weekly_summary_active_sleep_score) }
    private val noDataMessage: TextView by lazy { findViewById(R.id.personal_wellbeing_sleep_score_no_data_message) }
    private val graph: SleepScoreSummaryGraph by lazy { findViewById(R.id.weekly_summary_sleep_score_summary_graph) }
    /**
     * -1 means nothing is selected: render then leaves the trend icon as it was, shows a score of
     * 0, and passes -1 on to the graph.
     */
    var selectedIndex: Int = -1

    init {
        // Inflation comes first because the lazy view lookups, starting with loadingView below,
        // search this card's children.
        inflateInto(R.layout.card_view_sleep_score_weekly_summary, true)
        loadingDashesAnimatedVector.apply {
            // Tints the dashes by multiplying their pixels with this color.
            colorFilter = PorterDuffColorFilter(
                getColorCompat(R.color.warmx),
                PorterDuff.Mode.MULTIPLY
            )
            // The callback calls start() again, so each time it fires the dash animation restarts
            // rather than staying stopped.
            registerAnimationCallback(loadingView) {
                loadingDashesAnimatedVector.start()
            }
        }
        loadingView.bindAnimation(loadingDashesAnimatedVector)
    }

    override fun render(viewState: ViewState) = with(viewState as SleepInsightViewState) {
        val listUiModel = SleepScoreListUiModel(
            items = insights.map(sleepScoreInsightPresentationToUiMapper::map),
            selectedIndex = selectedIndex,
        )
        // Only a real selection touches the icon; with -1 the icon keeps whatever visibility the
        // last render left it in.
        selectedIndex.takeIf { it != -1 }?.let {
            val limitedSelectedInsight = insights.elementAtOrNull(it)
            sleepScoreIconView.isVisible = true
            // Up and Down pick an arrow drawable; Stable, a null trend or an index past the end of
            // insights (elementAtOrNull gives null) all yield null, which falls through to hide().
            when (limitedSelectedInsight?.trend) {
                is SleepScoreTrend.Up -> R.drawable.ic_presonal_wellbeing_graph
                is SleepScoreTrend.Down -> R.drawable.ic_presonal_wellbeing_graph_down
                is SleepScoreTrend.Stable -> null
                else -> null
            }?.let { resIdForScoreIcon ->
                sleepScoreIconView.apply {
                    setImageResource(resIdForScoreIcon)
                    show()
                }
            } ?: sleepScoreIconView.hide()
        }

        // getOrNull returns null for -1 or an out-of-range index, so the text falls back to "0";
        // for example, selectedIndex 2 with two items shows 0.
        val activeScore = listUiModel.items.getOrNull(selectedIndex)
        activeDurationView.text = (activeScore?.score ?: 0L).toString()
        graph.bindModel(
            sleepScoreListToGraphUiModelMapper.map(listUiModel),
            selectedIndex = selectedIndex,
        )
    }

    /**
     * true hides the score text and shows and starts the dashes; false does the reverse and stops
     * the animation.
     */
    fun setLoading(value: Boolean) {
        loadingView.isVisible = value
        activeDurationView.isGone = value
        if (value) {
            loadingDashesAnimatedVector.start()
        } else {
            loadingDashesAnimatedVector.stop()
        }
    }
}
