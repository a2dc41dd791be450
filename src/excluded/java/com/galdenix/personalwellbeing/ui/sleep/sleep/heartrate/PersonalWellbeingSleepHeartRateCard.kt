/*
 * Shows one day's sleep heart rate on a card and passes its information request outward. On
 * construction the card inflates its layout, tells the view model the view exists, registers
 * itself for card commands and sends information icon taps to the view model. Each state passed to
 * render is mapped into a UI model, and that model decides whether the value and trend icon are
 * shown. Dialog commands return through handleDialogCommand and leave as card events, while
 * navigation commands are ignored.
 */
package com.galdenix.personalwellbeing.ui.sleep.sleep.heartrate

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.personalwellbeing.presentation.sleep.heartrate.SelectedDaySleepHeartRateViewModel
import com.plumewifi.plume.R
import heartratemapper.PersonalWellbeingHeartRateUiMapper
import heartratestate.HeartRateInformationDialogCommand
import heartratestate.SelectedDaySleepHeartRateViewState
import heartrateuimodel.HeartRateUiModel
import javax.inject.Inject
import navigation.NavigationCommand
import contract.DialogCommand
import app.valranor.contract.ViewState
import presentationview.PresentationView
import wellbeingcard.HeartRateCardEvent
import wellbeingcard.PersonalWellbeingCardView

class PersonalWellbeingSleepHeartRateCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PersonalWellbeingCardView(context, attrs, 0), PresentationView {

    /**
     * render uses this mapper, so it must be assigned before the first state arrives or the
     * lateinit access throws.
     */
    @Inject
    lateinit var personalWellbeingHeartRateUiMapper: PersonalWellbeingHeartRateUiMapper

    /**
     * Each lookup runs on first access, and in init that happens only after inflateView has added
     * the layout, so findViewById can resolve the ids.
     */
    private val heartRateValue by lazy {
        findViewById<TextView>(R.id.personal_wellbeing_sleep_heart_rate)
    }

    private val personalWellbeingHeartRateRootView by lazy {
        findViewById<View>(R.id.personal_wellbeing_sleep_heart_rate_root)
    }

    private val heartRateTrendIcon by lazy {
        findViewById<ImageView>(R.id.personal_wellbeing_sleep_heart_rate_trend_icon)
    }

    private val heartRateInformationIcon by lazy {
        findViewById<ImageView>(R.id.personal_wellbeing_sleep_heart_rate_icon)
    }

    override val viewModel: SelectedDaySleepHeartRateViewModel by viewModels()

    init {
        this.inflateView(R.layout.cardview_personal_wellbeing_sleep_heart_rate, true)

        viewModel.onFragmentViewCreated()
        setCardCommandListener(this)
        heartRateInformationIcon.setOnClickListener {
            viewModel.onInformationIconClicked()
        }
    }

    /**
     * The cast throws ClassCastException if any other ViewState type is passed in.
     */
    override fun render(viewState: ViewState) {
        viewState as SelectedDaySleepHeartRateViewState

        personalWellbeingHeartRateRootView.isVisible = !viewState.isError && !viewState.isLoading

        val uiModel = personalWellbeingHeartRateUiMapper.toUiModel(viewState.heartRateSleepSummary)
        // Only an Available model shows the root; with any other model the earlier text and icon
        // stay set but hidden.
        personalWellbeingHeartRateRootView.isVisible = uiModel is HeartRateUiModel.Available
        if (uiModel is HeartRateUiModel.Available) {
            heartRateValue.text = uiModel.value
            heartRateTrendIcon.setImageResource(uiModel.trendIconResId)
        }
    }

    override fun navigateTo(presentationDestination: NavigationCommand) {
        // empty
    }

    override fun handleDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            // The when has no else branch, so any other dialog command is dropped without effect.
            HeartRateInformationDialogCommand -> cardEventListener.onCardEvent(HeartRateCardEvent.ShowHeartRateInformation)
        }
    }
}
