/*
 * Shows one freeze schedule as a card with freeze time, unfreeze time and repeat-day rows, plus an
 * optional remove action. The constructor inflates the layout into the card, and the lazy fields
 * find its children on first use. bindSyraVo fills those children from a SyraVoUiModel using the
 * two injected mappers, so both mappers must be set before binding. Clicks on the rows and the
 * remove button go to the four callback properties that the host assigns.
 */
package com.galdenix.wifi.ui.freeze

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.freeze.SyraVoUiModel
import com.google.android.material.card.MaterialCardView
import app.freeze6.SyraVoTimeToCardViewMapper
import app.ui.view2.gone
import app.ui.view2.visible
import inflation.inflateView
import com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper
import com.plumewifi.plume.R

/**
 * Built only from code: no AttributeSet is passed, so styling comes from the baseCardViewStyle
 * theme attribute.
 */
class SyraVoCardView2(context: Context) : MaterialCardView(context, null, R.attr.baseCardViewStyle) {

    private val freezeInternetTitle: TextView by lazy {
        findViewById(R.id.freeze_internet_time)
    }

    private val unFreezeInternetTitle: TextView by lazy {
        findViewById(R.id.un_freeze_internet_time)
    }

    private val freezeRepeatTitle: TextView by lazy {
        findViewById(R.id.freeze_new_schedule_repeat_schedule)
    }

    private val freezeInternetButton: LinearLayout by lazy {
        findViewById(R.id.freeze_internet_time_container)
    }

    private val unFreezeInternetButton: LinearLayout by lazy {
        findViewById(R.id.un_freeze_internet_container)
    }

    private val freezeRepeatButton: LinearLayout by lazy {
        findViewById(R.id.freeze_repeat_container)
    }

    private val removeButton: TextView by lazy {
        findViewById(R.id.freeze_remove_button)
    }

    private val lastDivider: View by lazy {
        findViewById(R.id.freeze_new_schedule_repeat_border)
    }

    /**
     * Must be assigned before bindSyraVo is called, or the lateinit read throws.
     */
    lateinit var freezeWeekdayUiModelToStringMapper: FreezeWeekdayUiModelToStringMapper

    /**
     * bindSyraVo uses this to turn both the freeze and unfreeze times into text, so it too must be
     * assigned before binding.
     */
    lateinit var syraVoTimeToCardViewMapper: SyraVoTimeToCardViewMapper

    /**
     * The click listeners read these properties at click time rather than capturing their values,
     * so a callback reassigned after bindSyraVo still takes effect.
     */
    var onFreezeNewScheduleRemoveClick: () -> Unit = { }
    var onFreezeNewScheduleFreezeInternetClick: () -> Unit = { }
    var onFreezeNewScheduleUnFreezeInternetClick: () -> Unit = { }
    var onFreezeNewScheduleFreezeRepeatClick: () -> Unit = { }

    /**
     * Attaches the layout to this card; the lazy view lookups above only succeed after this has
     * run.
     */
    init {
        this.inflateView(R.layout.freeze_new_schedule_view, true)
    }

    fun bindSyraVo(syraVo: SyraVoUiModel, showRemoveButton: Boolean) {
        freezeInternetButton.setOnClickListener { onFreezeNewScheduleFreezeInternetClick.invoke() }
        unFreezeInternetButton.setOnClickListener { onFreezeNewScheduleUnFreezeInternetClick.invoke() }
        freezeRepeatButton.setOnClickListener { onFreezeNewScheduleFreezeRepeatClick.invoke() }
        // Gone views take no layout space; the branch at the end of this method decides whether
        // these two reappear.
        removeButton.gone()
        lastDivider.gone()

        // is24HourFormat is read on every bind, so a change to the device clock setting shows
        // after the next bind; 12-hour periods are written in upper case.
        val freezeInternetTimeString = syraVoTimeToCardViewMapper.formatCardText(
            SyraVoTimeToCardViewMapper.MapperInput(
                is24HourFormat = android.text.format.DateFormat.is24HourFormat(context),
                timeValue = syraVo.newFreezeInternetTime,
                isUpperCaseTwelveHourPeriod = true,
                resources = resources
            )
        )
        val unFreezeInternetTimeString = syraVoTimeToCardViewMapper.formatCardText(
                SyraVoTimeToCardViewMapper.MapperInput(
                    is24HourFormat = android.text.format.DateFormat.is24HourFormat(context),
                    timeValue = syraVo.unFreezeInternetTime,
                    isUpperCaseTwelveHourPeriod = true,
                    resources = resources
                )
            )

        freezeInternetTitle.setText(freezeInternetTimeString)
        unFreezeInternetTitle.setText(unFreezeInternetTimeString)
        freezeRepeatTitle.setText(freezeWeekdayUiModelToStringMapper.map(syraVo.freezeRepeat))
        postInvalidate()
        // The remove listener is attached only in this branch, when the button is shown.
        if (showRemoveButton) {
            lastDivider.visible()
            removeButton.visible()
            removeButton.setOnClickListener { onFreezeNewScheduleRemoveClick.invoke() }
        } else {
            removeButton.gone()
            lastDivider.gone()
        }
    }
}
