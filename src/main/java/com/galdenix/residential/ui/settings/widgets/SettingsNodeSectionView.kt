/*
 * A settings section card that lists the account's nodes and shows or hides the purchase,
 * coverage, flex-setup and speed-upgrade entries. Each `renderViewState` call maps the node
 * settings through the injected mapper, pushes the nodes into the adapter, toggles visibility and
 * re-binds each click to a card event. `setupCardView` attaches the adapter to the list and sends
 * item clicks to `setCardViewClickListeners`. That handler depends on `readOnly`, which is set by
 * the latest render. Both injected fields must be set before either `setupCardView` or
 * `renderViewState` runs.
 */
package com.galdenix.residential.ui.settings.widgets

import app.valranor.contract.ErrorState
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.settings.NodeSettingsViewModel
import com.galdenix.residential.ui.settings.adapter.SettingsNodeAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import javax.inject.Inject
import node.settings.mapper.NodeSettingsPresentationToUiMapper
import settings.sections.NodeSettingsViewState
import app.settings.BuyNodeEvent
import app.settings.SettingsDismissEvent
import app.settings.SettingsRefreshEvent
import app.settings.UpgradeSpeedEvent
import app.settings.NodeDetailsEvent
import app.settings.SettingsNodeSectionViewBase
import app.settings.SettingsResetEvent
import inflation.inflateView as inflate

class SettingsNodeSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SettingsNodeSectionViewBase<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    /**
     * Lateinit, so reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var nodeSettingsPresentationToUiMapper: NodeSettingsPresentationToUiMapper

    @Inject
    lateinit var settingsNodeAdapter: SettingsNodeAdapter

    /**
     * The view model is created on first access, which happens during init when
     * `onFragmentViewCreated` is called.
     */
    override val viewModel: NodeSettingsViewModel by ViewModelLazy(
        NodeSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    private val nodeSettingsRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.list_items_node)
    }

    private val extendCoverageLink: TextView by lazy {
        findViewById<TextView>(R.id.settings_node_extend_coverage_link)
    }

    private val addNodeLink: TextView by lazy {
        findViewById<TextView>(R.id.support_settings_add_pods_label)
    }

    private val buyPodView: PurchaseNodeCardView by lazy {
        findViewById<PurchaseNodeCardView>(R.id.settings_add_node_to_account_view)
    }

    private val setupFlexView: SetUpFlexCardView by lazy {
        findViewById<SetUpFlexCardView>(R.id.setup_flex_view)
    }

    private val setupFlexViewGroup: View by lazy {
        findViewById<View>(R.id.setup_flex_view_group)
    }

    private val upgradeSpeedView: UpgradeSpeedCardView by lazy {
        findViewById<UpgradeSpeedCardView>(R.id.settings_upgrade_speed_view)
    }

    /**
     * Copied from `isBasicMode` on every render. It stays false until the first render, so node
     * clicks open details until then.
     */
    private var readOnly = false

    init {
        // Inflation comes first so that all the lazy `findViewById` lookups below can resolve
        // their views.
        inflate(R.layout.cardview_node_settings, true)
        setBackgroundColor(resolveViewThemeColor(R.color.ap_transparent))
        // This call is the first access to `viewModel`, so the view model is created here during
        // construction.
        viewModel.onFragmentViewCreated()
    }

    override fun renderViewState(viewState: ViewState) {
        // The state is cast unchecked, so any ViewState that is not a NodeSettingsViewState throws
        // ClassCastException.
        with(viewState as NodeSettingsViewState) {
            setupFlexViewGroup.isVisible = isSetupFlexVisible

            val nodePresentationModel =
                nodeSettingsPresentationToUiMapper.map(nodeSettings)

            with(nodePresentationModel) {
                settingsNodeAdapter.setItems(nodes)
                addNodeLink.isVisible = showAddNodeLink
                buyPodView.isVisible = showBuyPodView

                // The coverage link has no flag of its own and follows the buy-pod visibility.
                extendCoverageLink.isVisible = showBuyPodView

                upgradeSpeedView.isVisible = isUpgradeSpeedEnabled

                readOnly = isBasicMode

                // The listeners are replaced on every render, so each click sends the URLs from
                // the latest state, not from the first render.
                buyPodView.setOnClickListener {
                    cardEventListener.handleEvent(BuyNodeEvent(addNodeUrl))
                }
                addNodeLink.setOnClickListener {
                    // The add-node link sends a refresh event rather than a purchase event.
                    cardEventListener.handleEvent(SettingsRefreshEvent.INSTANCE)
                }

                setupFlexView.setOnClickListener {
                    cardEventListener.handleEvent(SettingsDismissEvent.INSTANCE)
                }

                upgradeSpeedView.setOnClickListener {
                    cardEventListener.handleEvent(UpgradeSpeedEvent(upgradeSpeedUrl))
                }
            }
        }
    }

    /**
     * Call this once after injection. It connects the adapter to the list and routes each clicked
     * item's id to the read-only-aware handler.
     */
    fun setupCardView() =
        with(settingsNodeAdapter) {
            itemClickListener = { setCardViewClickListeners(it.id) }
            nodeSettingsRecyclerView.adapter = this
            // The label resource holds HTML markup, which is parsed into styled text in legacy
            // mode.
            addNodeLink.text = HtmlCompat.fromHtml(
                resources.getString(R.string.settings_add_pods_label),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

    // In read-only mode a node click requests a reset instead of opening the node details.
    private fun setCardViewClickListeners(nodeId: String) {
        // The choice uses whatever `readOnly` the latest render set, so the same node can produce
        // different events after a state change.
        if (readOnly) {
            cardEventListener.handleEvent(SettingsResetEvent.INSTANCE)
        } else {
            cardEventListener.handleEvent(NodeDetailsEvent(nodeId))
        }
    }
}
