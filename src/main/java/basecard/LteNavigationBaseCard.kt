/*
 * Gives the LTE speed history card Hilt injection. A lazily built ViewComponentManager supplies
 * the generated component, and the init block injects through it. Each view state the base card
 * renders is forwarded to the subclass's render.
 */
package basecard

import android.content.Context
import android.util.AttributeSet
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import providers.NestedProvider

/**
 * The Hilt base of the LTE speed history card, which injects it once when built and hands each view
 * state to [render].
 */
abstract class LteNavigationBaseCard<VIEW_MODEL : BaseViewModel<VIEW_STATE, ErrorState>, VIEW_STATE : ViewState>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCardView<VIEW_STATE, ErrorState>(context, attrs, defStyleAttr), NestedProvider {

    abstract override val viewModel: VIEW_MODEL

    /**
     * Declared above the init block, so this null initialiser runs first and does not overwrite
     * the manager the init block creates.
     */
    private var componentManager: ViewComponentManager? = null

    /**
     * Runs before the subclass's own initialisers. Because of the cast, any subclass other than
     * LteNetworkSpeedTestHistoryCard fails with ClassCastException when built.
     */
    init {
        (provide() as LteNavigationBaseCardInjector).injectLteNetworkSpeedTestHistoryCard(this as LteNetworkSpeedTestHistoryCard)
    }

    abstract fun render(viewState: VIEW_STATE)

    override fun renderViewState(viewState: VIEW_STATE) = render(viewState)

    override fun provide(): Any = inner().generatedComponent()

    /**
     * The manager is created on the first call and reused, so injection and later lookups share
     * one manager.
     */
    override fun inner(): GeneratedComponentManager<*> =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
}
