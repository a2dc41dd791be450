/*
 * Shows a daily tip card whose text and visibility come from the view model's DailyTipViewState.
 * Close taps go both to a caller-supplied listener and to the view model. The layout is inflated
 * in init before the close button is wired, because that button is looked up lazily from the
 * inflated layout.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.personalwellbeing.presentation.personalwellbeing.PersonalWellbeingDailyTipCardViewModel
import com.plumewifi.plume.R
import inflation.inflateView as inflate
import dailytipstate.DailyTipViewState

class PersonalWellbeingDailyTipCard @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : BaseCardView<DailyTipViewState, PersonalWellbeingDailyTipCardViewModel>(
    context, attributeSet, 0
) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override val viewModel: PersonalWellbeingDailyTipCardViewModel by ViewModelLazy(
        PersonalWellbeingDailyTipCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory
    )

    private val dailyTipTextView: TextView by lazy {
        findViewById(R.id.personal_wellbeing_daily_tip_text)
    }

    private val tipCardView: View by lazy {
        findViewById(R.id.today_tip_card)
    }

    private val closeTipActionButton: ImageButton by lazy {
        findViewById(R.id.personal_wellbeing_daily_tip_close_button)
    }

    /**
     * Does nothing by default; callers assign it to react to the close button, and it runs before
     * the view model is told.
     */
    var closeActionListener = {}

    override fun renderViewState(viewState: DailyTipViewState) {
        val isClosed = viewState.isClosed
        val tipRangeString = viewState.dailyTipRange
        // For example, start 3 and range 10 give 7, which is within 1..300, so the card shows;
        // equal values give 0 and hide it.
        val daysInTrial = tipRangeString.range - tipRangeString.start

        // A closed state changes nothing here, so the card keeps whatever visibility the last open
        // state set.
        if (!isClosed) {
            if (daysInTrial in 1..300) {
                tipCardView.visibility = View.VISIBLE
                val message = context.getString(R.string.personal_wellbeing_tip_message)
                // The message is formatted with range itself, not with the computed difference.
                val messageText = String.format(message, tipRangeString.range)
                dailyTipTextView.text = messageText
            } else {
                tipCardView.visibility = View.GONE
            }
        }
    }

    init {
        this.inflate(R.layout.cardview_personal_wellbeing_daily_tip, true)
        closeTipActionButton.setOnClickListener {
            closeActionListener()
            viewModel.onCloseIconClicked()
        }
    }
}
