package torrenix.ui2

import android.content.Context
import android.util.AttributeSet
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.wifi.ui.torrenix.SecurityEventMonthSummaryCard
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import providers.NestedProvider

/**
 * Base of the security event cards: binds each view state through bindViewState, hands the card's
 * own commands to the event receiver the hosting fragment sets, and injects the card once during
 * construction, as the other Hilt card bases do.
 */
abstract class BaseSecurityEventCard : BaseCardView<ViewState, ErrorState>, NestedProvider {

    private var componentManager: ViewComponentManager? = null
    private var injected = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inject()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inject()
    }

    abstract fun bindViewState(viewState: ViewState)

    override fun renderViewState(viewState: ViewState) {
        bindViewState(viewState)
    }

    /**
     * Hands the command to the event receiver the hosting fragment set; dropped while none is set.
     */
    fun handleCommand(command: SecurityEventCardCommand) {
        cardEventListener.handleEvent(command)
    }

    override fun provide(): Any = inner().generatedComponent()

    override fun inner(): GeneratedComponentManager<*> =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as SecurityEventMonthSummaryCardInjector)
                .injectSecurityEventMonthSummaryCard(this as SecurityEventMonthSummaryCard)
        }
    }
}
