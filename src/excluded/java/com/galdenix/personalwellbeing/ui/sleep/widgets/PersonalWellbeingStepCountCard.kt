/*
 * Shows a daily step count card by inflating its layout into this view during construction. render
 * takes a DailyStepCountState and sets the card's visibility and background, picks a trend icon
 * and writes the step total. Child views are looked up lazily, so each is found only after
 * inflation, on first use. The view model comes from ViewModelLazy, using the store and factory
 * that ViewModelAccessor supplies for this view.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import inflation.inflateView
import app.ui.view2.visible
import app.ui.view2.gone
import app.color.resolveViewThemeColor
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.viewmodel.ViewModelAccessor
import com.galdenix.personalwellbeing.presentation.stepcount.DailyStepCountViewModel
import com.plumewifi.plume.R
import stepcountstate.DailyStepCountState
import stepcountstate.StepCountTrend
import wellbeingcards.BasePersonalWellbeingCardView
import stepcountui.StepCountText
import app.valranor.contract.ViewState

class PersonalWellbeingStepCountCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BasePersonalWellbeingCardView(context, attrs, DEFAULT_FLAG_VALUE) {

    private val stepCountTextView by lazy {
        findViewById<TextView>(R.id.personal_wellbeing_step_count)
    }

    private val personalWellbeingStepCountMain by lazy {
        findViewById<View>(R.id.personal_wellbeing_step_count_main)
    }

    private val stepCountTrendIcon by lazy {
        findViewById<ImageView>(R.id.iv_personal_wellbeing_trend_up)
    }

    /**
     * Setting this writes its text into the count view at once, but the next render replaces that
     * text with the state's step number.
     */
    var stepCount: StepCountText = StepCountText.Default()
        set(value) {
            field = value
            stepCountTextView.text = value.text
        }

    init {
        this.inflateView(R.layout.cardview_personal_wellbeing_stepcount, true)
    }

    override fun render(viewState: ViewState) {
        // The cast throws ClassCastException if any other ViewState is passed in.
        val viewState = viewState as DailyStepCountState

        val hideDailyStepCountCard = viewState.isHidden
        // Visibility is set here from isHidden; the steps check below can only hide the card
        // further, never show a hidden one.
        personalWellbeingStepCountMain.visibility = if (hideDailyStepCountCard.not()) View.VISIBLE else View.GONE
        personalWellbeingStepCountMain.setBackgroundColor(this.resolveViewThemeColor(R.color.white))

        // Up and Down map to drawables, and any other trend yields null, which hides the icon
        // below.
        val trendIcon = when(viewState.presentation.trend) {
            StepCountTrend.Up -> R.drawable.ic_trend_up
            StepCountTrend.Down -> R.drawable.ic_trend_down
            else -> null
        }

        if (trendIcon != null) {
            stepCountTrendIcon.setImageResource(trendIcon)
            stepCountTrendIcon.visible()
        } else {
            stepCountTrendIcon.gone()
        }

        // A zero step total hides the card even when isHidden is false. For example, steps 0
        // leaves the card GONE while its text is still set to "0".
        if (viewState.presentation.steps == 0) {
            personalWellbeingStepCountMain.visibility = View.GONE
        }

        stepCountTextView.text = viewState.presentation.steps.toString()
    }

    override val viewModel: DailyStepCountViewModel
        get() = viewModelLazy.value as DailyStepCountViewModel

    /**
     * This is declared after init, so viewModel must not be read from the init block. The store
     * and factory are fetched only on first access.
     */
    private val viewModelLazy = ViewModelLazy(
        DailyStepCountViewModel::class,
        { ViewModelAccessor.viewModelStore(this) },
        { ViewModelAccessor.viewModelProviderFactory(this) })

    companion object {
        private const val DEFAULT_FLAG_VALUE = 0
    }
}
