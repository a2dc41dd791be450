/*
 * Injects the LTE usage history container from its init block, taking the generated component from
 * a view component manager made on first use.
 */
package card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galdenix.wifi.ui.cellular.networkusage.LteNetworkUsageHistoryCardContainer
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import providers.NestedProvider

/** The Hilt base of the LTE usage history container, which injects it once when built. */
abstract class CardContainerBase(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), NestedProvider {

    /**
     * Must stay above the init block. Kotlin runs initializers in order, so if it sat below, this
     * null would overwrite the manager that init had just made.
     */
    private var componentManager: ViewComponentManager? = null

    init {
        (provide() as LteUsageCardInjector).injectLteNetworkUsageHistoryCardContainer(this as LteNetworkUsageHistoryCardContainer)
    }

    override fun provide(): Any = inner().generatedComponent()

    override fun inner(): GeneratedComponentManager<*> =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
}
