package card

import android.content.Context
import android.util.AttributeSet
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.wifi.ui.cellular.networkusage.LteNetworkLast30DaysUsageHistoryCard
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import providers.NestedProvider

/**
 * The Hilt base of the 30-day LTE usage card, which injects it once when built and draws each view
 * state through [bindViewState].
 */
abstract class BaseLteUsageCard(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCardView<ViewState, ErrorState>(context, attrs, defStyleAttr), NestedProvider {

    private var componentManager: ViewComponentManager? = null

    init {
        (provide() as LteUsageCardInjector).injectLteNetworkLast30DaysUsageHistoryCard(this as LteNetworkLast30DaysUsageHistoryCard)
    }

    abstract fun bindViewState(viewState: ViewState)

    override fun renderViewState(viewState: ViewState) = bindViewState(viewState)

    /** Draws [viewState] again at once. */
    fun updateContent(viewState: ViewState?) {
        viewState?.let(::bindViewState)
    }

    override fun provide(): Any = inner().generatedComponent()

    override fun inner(): GeneratedComponentManager<*> =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
}
