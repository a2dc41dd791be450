package motioncard

import android.content.Context
import android.util.AttributeSet
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.wifi.ui.meldaro.todaymotion.MotionEventTodaySummaryCard
import com.galdenix.wifi.ui.meldaro.weekmotion.MotionEventWeekSummaryCard
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import providers.NestedProvider

/**
 * The Hilt base of the motion screen's today and week cards, as the LTE usage card's base: it injects the
 * card once when built and draws each view state of its view model through [bindViewState]. The UI model
 * parameter names what the card draws.
 */
abstract class BaseMotionCard<VIEW_STATE : ViewState, UI_MODEL, VIEW_MODEL : BaseViewModel<VIEW_STATE, ErrorState>>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCardView<VIEW_STATE, ErrorState>(context, attrs, defStyleAttr), NestedProvider {

    private var componentManager: ViewComponentManager? = null

    abstract override val viewModel: VIEW_MODEL

    init {
        when (this) {
            is MotionEventWeekSummaryCard ->
                (provide() as MotionEventWeekSummaryCardInjector).injectMotionEventWeekSummaryCard(this)
            else ->
                (provide() as MotionEventTodaySummaryCardInjector).injectMotionEventTodaySummaryCard(this as MotionEventTodaySummaryCard)
        }
    }

    abstract fun bindViewState(viewState: VIEW_STATE)

    override fun renderViewState(viewState: VIEW_STATE) = bindViewState(viewState)

    override fun provide(): Any = inner().generatedComponent()

    override fun inner(): GeneratedComponentManager<*> =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
}
