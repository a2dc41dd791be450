/*
 * A card in the settings screen that lists support actions. It gets a SupportSettingsViewModel
 * through the view's own store, factory and extras, and tells it the view exists during
 * construction. Each rendered state is mapped entry by entry into support items, wrapped as
 * clickable rows and handed to the adapter. Both lateinit fields must be assigned before
 * setUpRecyclerView or renderViewState runs, and setUpRecyclerView must run before rows appear.
 */
package com.galdenix.residential.ui.settings.widgets

import app.valranor.contract.ErrorState
import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.settings.CardViewBase
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.settings.SupportSettingsViewModel
import com.galdenix.residential.ui.settings.adapter.SettingsActionAdapter
import com.plumewifi.plume.R
import node.settings.mapper.NodeStatusPresentationToUiMapper
import app.nodesettings.SettingsActionUiModel
import app.nodesettings.SettingsItem
import app.valranor.contract.ViewState
import settings.sections.SupportSettingsViewState as SupportViewState
import app.ui.view2.visibleIf as setVisibleIf

class SettingsSupportSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardViewBase<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    private val viewModelLazy = ViewModelLazy(
        SupportSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    /**
     * Lazy because property initializers run before the init block inflates the layout, so an
     * eager lookup would find nothing.
     */
    private val settingsActionRecyclerViewLazy = lazy {
        findViewById<RecyclerView>(R.id.support_settings_list_item_feature)
    }
    private val settingsActionRecyclerView by settingsActionRecyclerViewLazy
    private val settingsHeaderLabelViewLazy = lazy {
        findViewById<View>(R.id.support_settings_header_label)
    }
    private val settingsHeaderLabelView by settingsHeaderLabelViewLazy
    lateinit var supportSettingsPresentationToUiMapper: NodeStatusPresentationToUiMapper

    override val viewModel: SupportSettingsViewModel by viewModelLazy

    lateinit var settingsActionAdapter: SettingsActionAdapter

    init {
        this.inflateView(R.layout.view_feature_settings, true)
        setBackgroundColor(resolveViewThemeColor(R.color.ap_transparent))
        // Reading viewModel here resolves viewModelLazy, so the view model is created during
        // construction.
        viewModel.onViewCreated()
    }

    fun setUpRecyclerView() = settingsActionRecyclerView.run {
        adapter = settingsActionAdapter
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException if any other ViewState subtype reaches this card.
        val supportViewState = viewState as SupportViewState
        settingsActionAdapter.setItems(
            supportViewState.supportSettings
                .map { supportSettingsPresentationToUiMapper.map(it) as SettingsItem.SupportItem }
                .map {
                    SettingsActionUiModel(
                        settingsType = it,
                        onClickAction = {
                            cardEventListener.handleEvent(it.event)
                        }
                    )
                }
        )
        // The header is shown only when the state marks the label visible.
        settingsHeaderLabelView.setVisibleIf(supportViewState.isLabelVisible)
    }
}
