/*
 * Shows the blood oxygen level for a selected sleep day as a card. Construction sets the corner
 * radius, inflates the layout, colours the background, tells the view model its view was created
 * and registers this view as the card's command listener. render maps the state's level through
 * the assigned mapper, then either hides the card or fills in the text and a tinted trend icon. A
 * tap on the info icon and a BloodOxygenInfoDialogCommand both send the same ShowInfo event to
 * cardEventListener.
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
import imagetint.CustomViewAttrs
import com.galdenix.common.ui.viewmodel.ViewModelAccessor
import com.galdenix.personalwellbeing.presentation.sleep.bloodoxygen.SelectedDaySleepBloodOxygenLevelViewModel
import com.plumewifi.plume.R
import bloodoxygenmappers.SleepBloodOxygenLevelUiMapper
import bloodoxygenui.BloodOxygenLevelUiModel
import wellbeingcards.BaseCardView
import wellbeingcards.BloodOxygenCardEvent
import presentationview.PresentationView
import contract.DialogCommand
import app.valranor.contract.ViewState
import navigation.NavigationCommand
import bloodoxygenstate.BloodOxygenInfoDialogCommand
import bloodoxygenstate.BloodOxygenLevelViewState

class SelectedDaySleepBloodOxygenLevelCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(context, attrs, DEFAULT_FLAG_VALUE), PresentationView {

    /**
     * This must stay above init, because property initializers and init blocks run in declaration
     * order, and init reads viewModel, which needs this lazy already assigned.
     */
    private val viewModelLazy: ViewModelLazy<SelectedDaySleepBloodOxygenLevelViewModel> = ViewModelLazy(
        SelectedDaySleepBloodOxygenLevelViewModel::class,
        { ViewModelAccessor.viewModelStore(this) },
        { ViewModelAccessor.viewModelProviderFactory(this) })
    private val sleepBloodOxygenLevel by lazy {
        findViewById<TextView>(R.id.selected_day_sleep_blood_oxygen_level)
    }
    private val sleepBloodOxyenLevelView by lazy {
        findViewById<View>(R.id.selected_day_sleep_blood_oxygen_level_card)
    }
    private val sleepBloodOxyenLevelTrend by lazy {
        findViewById<ImageView>(R.id.selected_day_sleep_blood_oxygen_level_trend)
    }
    private val sleepBloodOxyenInformationIcon by lazy {
        findViewById<View>(R.id.selected_day_sleep_blood_oxygen_level_info_icon)
    }

    /**
     * This must be assigned before the first render, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDaySleepBloodOxygenLevelUiMapper: SleepBloodOxygenLevelUiMapper

    init {
        radius = context.resources.getDimension(R.dimen.today_sleep_tip_card_radius)
        this.inflateView(R.layout.card_view_selected_day_blood_oxygen_level, true)
        setCardBackgroundColor(this.resolveViewThemeColor(R.color.white))
        viewModel.onFragmentViewCreated()
        setCardCommandListener(this as PresentationView)
        sleepBloodOxyenInformationIcon.setOnClickListener {
            cardEventListener.onEvent(BloodOxygenCardEvent.ShowInfo)
        }
    }

    override fun render(viewState: ViewState) {
        // The cast throws ClassCastException for any ViewState other than
        // BloodOxygenLevelViewState.
        val bloodOxygenViewState = viewState as BloodOxygenLevelViewState
        val ui = selectedDaySleepBloodOxygenLevelUiMapper.map(bloodOxygenViewState.level)
        // Unavailable and NoData both hide the whole card, and only Success shows it. So a Success
        // that follows a NoData makes the card visible again.
        when (ui) {
            BloodOxygenLevelUiModel.Unavailable,
            BloodOxygenLevelUiModel.NoData -> sleepBloodOxyenLevelView.gone()
            is BloodOxygenLevelUiModel.Success ->
                with(ui) {
                    sleepBloodOxyenLevelView.visible()
                    // The text and iconRes come from the mapped Success model, not from the raw
                    // state.
                    sleepBloodOxygenLevel.text = text
                    sleepBloodOxyenLevelTrend.setImageResource(iconRes)
                    CustomViewAttrs.setTint(sleepBloodOxyenLevelTrend, R.color.hot)
                }
        }
    }

    override fun showDialog(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            // This emits the same ShowInfo event as the info icon tap, and every other dialog
            // command is ignored.
            BloodOxygenInfoDialogCommand -> cardEventListener.onEvent(BloodOxygenCardEvent.ShowInfo)
            else -> {}
        }
    }

    /**
     * Navigation commands are accepted and dropped.
     */
    override fun navigate(presentationDestination: NavigationCommand) {}

    override val viewModel: SelectedDaySleepBloodOxygenLevelViewModel
        get() = viewModelLazy.value as SelectedDaySleepBloodOxygenLevelViewModel

    companion object {
        const val DEFAULT_FLAG_VALUE = 0
    }
}
