/*
 * A home-screen card that shows today's readiness summary from a Hilt-injected view model. It
 * switches between a looping loading image and content made of a title, a message and a row of
 * mini statistics. The view model comes from ViewModelLazy using the card's own store and factory.
 * It is notified at the end of init, after the layout is inflated and the loading animation is
 * wired. Each view state passed to render first sets loading visibility, then the injected mapper
 * turns it into one of three display states that decide which children stay visible.
 */
package com.galdenix.personalwellbeing.ui.home.widgets.readiness

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import animation.setupLoadingAnimation
import cardview.BaseCardView
import com.galdenix.common.extensions.setLoadingAnimation
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.personalwellbeing.presentation.readiness.todayreadinesssummary.TodayReadinessSummaryViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import displaystate.ReadinessSummaryDisplayState
import drawables.DrawableResources
import javax.inject.Inject
import loading.LoadingAnimatable
import mapper.TodayReadinessSummaryUiMapper
import viewstate.ReadinessSummaryViewState

/**
 * Class representing the card for the today readiness summary.
 */
@AndroidEntryPoint
class TodayReadinessSummaryCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : BaseCardView<TodayReadinessSummaryViewModel, ReadinessSummaryViewState>(
    context, attrs, 0
) {

    /**
     * Child lookups are deferred because the layout is inflated only in init, and reading them any
     * earlier would fail.
     */
    private val readinessSummaryLoadingViewLazy = lazy {
        findViewById<ImageView>(R.id.today_readiness_summary_loading)
    }
    private val readinessSummaryLoadingView: ImageView by readinessSummaryLoadingViewLazy
    private val readinessTitleViewLazy = lazy {
        findViewById<TextView>(R.id.today_readiness_summary_title)
    }
    private val readinessTitleView: TextView by readinessTitleViewLazy
    private val readinessMessageViewLazy = lazy {
        findViewById<TextView>(R.id.today_readiness_summary_message)
    }
    private val readinessMessageView: TextView by readinessMessageViewLazy
    private val readinessMiniStatsScrollViewLazy = lazy {
        findViewById<HorizontalScrollView>(R.id.today_readiness_mini_statistics_scroll_view)
    }
    private val readinessMiniStatsScrollView: HorizontalScrollView by readinessMiniStatsScrollViewLazy
    private val readinessScoreViewLazy = lazy {
        findViewById<TodayReadinessMiniStatisticView>(R.id.today_readiness_mini_statistic_readiness_score)
    }
    private val readinessScoreView: TodayReadinessMiniStatisticView by readinessScoreViewLazy
    private val stressStatisticViewLazy = lazy {
        findViewById<TodayReadinessMiniStatisticView>(R.id.today_readiness_mini_statistic_stress)
    }
    private val stressStatisticView: TodayReadinessMiniStatisticView by stressStatisticViewLazy

    /**
     * init reads this field, so injection must already have happened by the time the subclass init
     * block runs.
     */
    @Inject
    lateinit var readinessSummaryLoadingAnimation: LoadingAnimatable

    @Inject
    lateinit var todayReadinessSummaryUiMapper: TodayReadinessSummaryUiMapper

    override val viewModel: TodayReadinessSummaryViewModel by ViewModelLazy(
        TodayReadinessSummaryViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory
    )

    init {
        androidx.appcompat.widget.j_2.u(context, R.drawable.ic_thumb_up_outlined_white)
        inflate(context, R.layout.cardview_today_readiness_summary, this)
        readinessSummaryLoadingView.run {
            setLoadingAnimation(readinessSummaryLoadingAnimation)
            // restarts the loading animation whenever it reports back
            setupLoadingAnimation(readinessSummaryLoadingAnimation, this) {
                readinessSummaryLoadingAnimation.start()
            }
        }
        // Runs only after inflation and animation setup, so any state rendered afterwards finds
        // the children in place.
        viewModel.onViewCreated()
    }

    /**
     * Content visibility is set here from the loading flag and then again in the display-state
     * branch below, so that later branch decides what is finally shown.
     */
    override fun render(viewState: ReadinessSummaryViewState) {
        if (viewState.isLoading) {
            setContentVisible(false)
        } else {
            setContentVisible(true)
        }
        readinessSummaryLoadingView.isVisible = viewState.isLoading
        if (viewState.isLoading) {
            readinessSummaryLoadingAnimation.start()
        } else {
            readinessSummaryLoadingAnimation.stop()
        }
        // While loading, the mapper is skipped and the empty state keeps the content hidden, so
        // viewState.model is only read once loading has finished.
        val summary = if (viewState.isLoading) ReadinessSummaryDisplayState.ReadinessSummaryEmpty else {
            todayReadinessSummaryUiMapper.map(viewState.model)
        }
        when (summary) {
            ReadinessSummaryDisplayState.ReadinessSummaryEmpty -> {
                setContentVisible(false)
            }

            is ReadinessSummaryDisplayState.ReadinessSummaryTitleOnly -> {
                setContentVisible(false)
                readinessTitleView.isVisible = true
                readinessTitleView.text = summary.title()
            }

            is ReadinessSummaryDisplayState.ReadinessSummaryFull -> {
                setContentVisible(true)
                readinessScoreView.text = summary.score
                readinessTitleView.text = summary.title
                readinessMessageView.text = summary.message
                // reduces the lines of the title based on the presence of the summary message
                readinessTitleView.maxLines = if (summary.message.isEmpty()) 4 else 3
                // The stress statistic's icon is resolved again on every full render, and the
                // endIcon setter shows or hides it depending on whether a drawable came back.
                stressStatisticView.endIcon =
                    DrawableResources.getDrawable(context, summary.icon)
            }
        }
    }

    /**
     * Toggles the title, message and mini-stats row together, while render handles the loading
     * image separately.
     */
    fun setContentVisible(visible: Boolean) {
        readinessTitleView.isVisible = visible
        readinessMessageView.isVisible = visible
        readinessMiniStatsScrollView.isVisible = visible
    }
}
