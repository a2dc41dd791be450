/*
 * Renders a card summarizing today's sleep. On construction it inflates its own layout and
 * notifies its view model. Each state passed to bindViewState is turned into a UI model by the
 * injected mapper and drawn. Loading, no-data and error models show fixed message strings and hide
 * the statistics, while content models fill in the messages, time asleep, score and trend arrows
 * and then show them.
 */
package com.galdenix.personalwellbeing.ui.home.widgets.sleep

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelLazy
import basecard.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.personalwellbeing.presentation.home.todaysleepsummary.TodaySleepSummaryViewModel
import com.plumewifi.plume.R
import sleepmapper.TodaySleepSummaryUiMapper
import sleepmodel.BloodOxygenTrend
import sleepmodel.HeartRateTrend
import sleepmodel.TodaySleepSummaryUiModel
import sleepstate.TodaySleepSummaryState
import inflation.inflateView as inflate
import app.ui.view2.visibleIf as setVisible

class TodaySleepSummaryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView<TodaySleepSummaryState, TodaySleepSummaryViewModel>(context, attrs, 0) {

    // The view model store and factory are resolved from this view
    override val viewModel: TodaySleepSummaryViewModel by ViewModelLazy(
        TodaySleepSummaryViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory
    )

    /**
     * Not assigned here: it must be set before bindViewState runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var todaySleepSummaryUiMapper: TodaySleepSummaryUiMapper

    /**
     * The lookups are lazy so findViewById runs only after inflate in init has attached the
     * children; each view is then found once and cached.
     */
    private val sleepSummaryMessageView: TextView by lazy { findViewById(R.id.today_sleep_summary_message) }

    private val sleepSummaryMessageDescriptionView: TextView by lazy { findViewById(R.id.today_sleep_summary_message_desc) }

    private val sleepSummaryTimeAsleepView: TextView by lazy { findViewById(R.id.today_sleep_summary_time_asleep) }

    private val sleepSummarySleepScoreView: TextView by lazy { findViewById(R.id.today_sleep_summary_sleep_score) }

    private val sleepSummaryBloodOxygenView: TextView by lazy { findViewById(R.id.today_sleep_summary_blood_oxygen) }

    private val sleepSummaryHeartRateView: TextView by lazy { findViewById(R.id.today_sleep_summary_heart_rate) }

    private val sleepSummaryTrophyView: TextView by lazy { findViewById(R.id.today_sleep_summary_trophy) }

    private val sleepSummaryTimeAsleepGroup: Group by lazy { findViewById(R.id.today_sleep_summary_time_asleep_group) }

    private val sleepSummaryMiniStatistics: HorizontalScrollView by lazy { findViewById(R.id.today_sleep_summary_mini_statistics) }

    init {
        // Inflation comes first so the card's child views exist before the view model is told the
        // view was created.
        inflate(R.layout.card_view_today_sleep_summary, true)
        viewModel.onFragmentViewCreated()
    }

    override fun bindViewState(state: TodaySleepSummaryState) {
        // The raw summary is mapped once per bind, and the resulting model's type picks exactly
        // one branch; inside with, fields such as message refer to that model.
        with(todaySleepSummaryUiMapper.map(state.summary)) {
            when (this) {
                is TodaySleepSummaryUiModel.Loading -> {
                    sleepSummaryMessageView.text = context.getString(R.string.today_sleep_summary_message_loading)
                    sleepSummaryMessageDescriptionView.text = context.getString(R.string.today_sleep_summary_message_desc_loading)
                    // The non-content branches only hide the statistics and time-asleep group;
                    // their old text stays in the hidden views until a Content model overwrites
                    // it.
                    sleepSummaryMiniStatistics.setVisible(false)
                    sleepSummaryTimeAsleepGroup.setVisible(false)
                }

                is TodaySleepSummaryUiModel.NoData -> {
                    sleepSummaryMessageView.text = context.getString(R.string.today_sleep_summary_message_no_data)
                    sleepSummaryMessageDescriptionView.text = context.getString(R.string.today_sleep_summary_message_no_data_desc)
                    sleepSummaryMiniStatistics.setVisible(false)
                    sleepSummaryTimeAsleepGroup.setVisible(false)
                }

                is TodaySleepSummaryUiModel.Error -> {
                    sleepSummaryMessageView.text = context.getString(R.string.today_sleep_summary_message_error)
                    sleepSummaryMessageDescriptionView.text = context.getString(R.string.today_sleep_summary_message_error_desc)
                    sleepSummaryMiniStatistics.setVisible(false)
                    sleepSummaryTimeAsleepGroup.setVisible(false)
                }

                is TodaySleepSummaryUiModel.Content -> {
                    sleepSummaryMessageView.text = message
                    sleepSummaryMessageDescriptionView.text = messageDescription

                    sleepSummaryTimeAsleepView.text = timeAsleep
                    sleepSummarySleepScoreView.text = sleepScore

                    // Used as an expression, this when must cover every trend value, so adding a
                    // trend value requires a new arrow mapping here.
                    val heartRateTrendDrawable = when (heartRateTrend) {
                        HeartRateTrend.Increasing -> R.drawable.ic_up_double_arrow_white
                        HeartRateTrend.Decreasing -> R.drawable.ic_down_double_arrow_white
                    }
                    // The four arguments are start, top, end and bottom drawables, with 0 meaning
                    // none, so Increasing puts an up arrow after the heart-rate text and clears
                    // the other sides.
                    sleepSummaryHeartRateView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, heartRateTrendDrawable, 0
                    )

                    val bloodOxygenTrendDrawable = when (bloodOxygenTrend) {
                        BloodOxygenTrend.Increasing -> R.drawable.ic_up_double_arrow_white
                        BloodOxygenTrend.Decreasing -> R.drawable.ic_down_double_arrow_white
                    }
                    sleepSummaryBloodOxygenView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, bloodOxygenTrendDrawable, 0
                    )

                    // The containers are made visible only after every text and icon above has
                    // been set for this model.
                    sleepSummaryMiniStatistics.setVisible(true)
                    sleepSummaryTimeAsleepGroup.setVisible(true)
                }
            }
        }
    }
}
