/*
 * Shows a dismissible card with today's sleep tip, driven by view states passed to render.
 * Construction sets the corner radius and background, inflates the layout, forces the view model
 * into being and wires the close button. After that, render shows or hides the inner card and
 * fills in its message through the injected mapper.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cards.BaseCardView
import colors.resolveColor
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.personalwellbeing.presentation.home.todaysleeptip.TodaySleepTipViewModel
import com.plumewifi.plume.R
import java.util.Objects
import javax.inject.Inject
import mappers.TodaySleepTipScoreUiMapper
import sleepstate.SleepTipState
import app.ui.view2.gone as hide
import inflation.inflateView as inflateLayout
import app.ui.view2.visible as show
import viewstate.TodaySleepTipViewState

class TodaySleepTipCard @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : BaseCardView<TodaySleepTipViewState, TodaySleepTipViewModel>(context, attributes, 0) {

    /**
     * This is lateinit and read only in render for Content, so it must be injected before the
     * first Content state arrives, or the read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var todaySleepTipScoreUiMapper: TodaySleepTipScoreUiMapper

    override val viewModel: TodaySleepTipViewModel by viewModels()

    /**
     * Looked up on first access, which must come after init inflates the layout, or findViewById
     * finds nothing.
     */
    private val sleepTipDescriptionView: TextView by lazy {
        findViewById(R.id.today_sleep_tip_message)
    }
    private val sleepTipView: View by lazy {
        findViewById(R.id.today_sleep_tip_card)
    }
    private val sleepTipCloseActionView: ImageView by lazy {
        findViewById(R.id.today_sleep_tip_close_action)
    }

    init {
        radius = context.resources.getDimension(R.dimen.today_sleep_tip_card_radius)
        inflateLayout(R.layout.card_view_today_sleep_tip, true)
        setCardBackgroundColor(resolveColor(R.color.warm_tint004))
        // Creates the view model as soon as the card is built.
        Objects.requireNonNull(viewModel)
        // Hides only the inner card, and a later Content state shows it again, so a dismissal
        // lasts until the next content render.
        sleepTipCloseActionView.setOnClickListener { sleepTipView.hide() }
    }

    override fun render(viewState: TodaySleepTipViewState) {
        when (val sleepTipState = viewState.sleepTipState) {
            // Loading and Empty are handled the same way: nothing shows while a tip loads or when
            // there is none.
            SleepTipState.Loading, SleepTipState.Empty -> {
                sleepTipView.hide()
            }
            is SleepTipState.Content -> {
                sleepTipView.show()
                sleepTipDescriptionView.text =
                    todaySleepTipScoreUiMapper.map(sleepTipState.score)
            }
        }
    }
}
