/*
 * Renders the home screen card that summarises today's fitness activity: step count, active
 * duration, a message, a trophy and a horizontal list of mini statistics. On construction, init
 * inflates the layout, creates the view model and attaches the injected adapter and a margin
 * decoration to the list. After that, each ViewState given to bindViewState is mapped by the
 * injected UI mapper to Success, Loading, Error or NoData. That state decides which views show and
 * what text they hold.
 */
package com.galdenix.personalwellbeing.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.personalwellbeing.presentation.home.dailyactivitysummary.TodayFitnessActivitySummaryViewModel
import com.galdenix.personalwellbeing.ui.home.adapters.fitnessactivityministatistics.FitnessActivityMiniStatisticsAdapter
import com.plumewifi.plume.R
import javax.inject.Inject
import pn.HorizontalMarginItemDecoration
import r60.TodayFitnessActivityInsightSummaryUi
import s60.TodayFitnessActivityInsightSummaryState
import app.valranor.contract.ViewState
import v60.BaseSummaryCardView
import y40.TodayFitnessActivitySummaryState

class TodayFitnessActivitySummaryCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BaseSummaryCardView(context, attributeSet, 0) {

    /**
     * The view model is created on the first read of viewModel, which happens in init, using the
     * store and factory returned by viewModelStore() and viewModelProviderFactory() at that
     * moment.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass = TodayFitnessActivitySummaryViewModel::class,
        storeProducer = { viewModelStore() },
        factoryProducer = { viewModelProviderFactory() }
    )

    override val viewModel: TodayFitnessActivitySummaryViewModel by viewModelLazy

    /**
     * These lookups are lazy and cache their first result, so they must only be read after the
     * layout is inflated in init.
     */
    private val dailyMessageView by lazy { findViewById<TextView>(R.id.daily_fitness_activity_summary_message) }
    private val dailyMessageDescriptionView by lazy { findViewById<TextView>(R.id.daily_fitness_activity_summary_message_desc) }

    private val stepCountValueView by lazy { findViewById<TextView>(R.id.daily_fitness_activity_summary_step_count) }
    private val activeDurationView by lazy { findViewById<TextView>(R.id.daily_fitness_activity_summary_active_duration) }

    private val fitnessMiniStatesListView by lazy { findViewById<RecyclerView>(R.id.daily_fitness_activity_summary_mini_stats_listing) }

    private val summaryTrophyView by lazy { findViewById<ImageView>(R.id.daily_fitness_activity_summary_trophy) }

    private val dataView by lazy { findViewById<View>(R.id.daily_fitness_activity_summary_data_view) }

    @Inject
    lateinit var todayFitnessActivityInsightSummaryUi: TodayFitnessActivityInsightSummaryUi

    @Inject
    lateinit var fitnessActivityMiniStatAdapter: FitnessActivityMiniStatisticsAdapter

    /**
     * getDimension returns pixels as a Float and toInt truncates it, so 12.6 px gives a 12 px
     * margin between list items.
     */
    private val horizontalMarginItemDecoration by lazy {
        HorizontalMarginItemDecoration(
            itemMargin = resources.getDimension(R.dimen.personal_wellbeing_home_summary_card_list_item)
                .toInt()
        )
    }

    init {
        // Inflation must come first, because every lazy view lookup in this class needs the layout
        // attached to this view.
        inflate(context, R.layout.cardview_today_fitness_activity_summary, this@TodayFitnessActivitySummaryCardView)
        viewModel.onFragmentViewCreated()
        fitnessMiniStatesListView.apply {
            adapter = fitnessActivityMiniStatAdapter
            addItemDecoration(horizontalMarginItemDecoration)
        }
    }

    override fun bindViewState(viewState: ViewState) {
        // The cast throws ClassCastException for any other ViewState. After it, viewState is
        // smart-cast for the rest of the method.
        viewState as TodayFitnessActivitySummaryState
        // The raw insight summary is passed through the mapper's invoke operator to get the UI
        // state that the when below switches on.
        val insightSummary = todayFitnessActivityInsightSummaryUi(viewState.insightSummary)
        // The data block shows only for Success, and the description line shows exactly when the
        // data block is hidden. For Loading, Error and NoData, the description text is set below.
        dataView.isVisible = insightSummary is TodayFitnessActivityInsightSummaryState.Success
        dailyMessageDescriptionView.isGone = dataView.isVisible
        when (insightSummary) {
            is TodayFitnessActivityInsightSummaryState.Success -> {
                // Success leaves the description text unchanged, because that view is hidden in
                // this case.
                activeDurationView.text = insightSummary.activeDuration.text
                dailyMessageView.text = insightSummary.message
                // The trophy shows only when hasTrophy is true.
                summaryTrophyView.isGone = !insightSummary.hasTrophy
                stepCountValueView.text = insightSummary.stepCount.text
                val miniStats = insightSummary.miniStats
                // The mini statistics are handed to the adapter through its invoke operator. The
                // RecyclerView has used this adapter since init.
                fitnessActivityMiniStatAdapter(miniStats)
            }
            TodayFitnessActivityInsightSummaryState.Loading -> {
                dailyMessageView.text = context.getString(R.string.daily_fitness_activity_summary_message_loading)
                dailyMessageDescriptionView.text = context.getString(R.string.daily_fitness_activity_summary_message_desc_loading)
            }
            is TodayFitnessActivityInsightSummaryState.Error -> {
                dailyMessageView.text = context.getString(R.string.daily_fitness_activity_summary_message_error)
                dailyMessageDescriptionView.text = context.getString(R.string.daily_fitness_activity_summary_message_error_desc)
            }
            TodayFitnessActivityInsightSummaryState.NoData -> {
                dailyMessageView.text = context.getString(R.string.daily_fitness_activity_summary_message_no_data)
                dailyMessageDescriptionView.text = context.getString(R.string.daily_fitness_activity_summary_message_no_data_desc)
            }
        }
    }
}
