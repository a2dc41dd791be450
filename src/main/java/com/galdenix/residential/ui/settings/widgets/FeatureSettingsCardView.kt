/*
 * Settings card that lists feature settings in a RecyclerView. renderViewState maps each location
 * setting through locationSettingsPresentationToUiMapper into a feature item. It then wraps each
 * item in a SettingsActionUiModel whose click forwards the item's event to cardEventListener, and
 * the list goes to settingsActionAdapter.
 */
package com.galdenix.residential.ui.settings.widgets

import app.valranor.contract.ErrorState
import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ViewState
import app.color.resolveViewThemeColor
import app.settings.FeatureSettingsCardViewBase
import app.nodesettings.SettingsActionUiModel
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.settings.FeaturesSettingsViewModel
import com.galdenix.residential.ui.settings.adapter.SettingsActionAdapter
import com.plumewifi.plume.R
import node.settings.mapper.ConnectionStateToUiMapper
import settings.sections.FeaturesSettingsViewState as FeatureSettingsViewState

class FeatureSettingsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FeatureSettingsCardViewBase<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    /**
     * Reading this lateinit property before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsActionAdapter: SettingsActionAdapter

    lateinit var locationSettingsPresentationToUiMapper: ConnectionStateToUiMapper

    /**
     * Supplies the base class with a FeaturesSettingsViewModel obtained through the viewModels
     * delegate.
     */
    override val viewModel: FeaturesSettingsViewModel by viewModels()

    /**
     * The lookup is deferred until first access, which comes after init has inflated the layout
     * containing this id.
     */
    private val featureSettingsRecyclerViewLazy =
        lazy {
            findViewById<RecyclerView>(R.id.support_settings_list_item_feature)
        }
    private val featureSettingsRecyclerView by featureSettingsRecyclerViewLazy

    init {
        this.inflateView(R.layout.view_feature_settings, attachToRoot = true)
        setBackgroundColor(resolveViewThemeColor(R.color.ap_transparent))
        featureSettingsRecyclerView.adapter = settingsActionAdapter
    }

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState type fails here with ClassCastException. After the cast, viewState
        // is smart-cast for the rest of the method.
        viewState as FeatureSettingsViewState

        // Each render replaces the whole adapter list, keeping the order of locationSettings.
        settingsActionAdapter.setItems(viewState.locationSettings.map {
            locationSettingsPresentationToUiMapper.map(it)
        }
            .map { featureItem ->
                SettingsActionUiModel(featureItem) {
                    cardEventListener.handleEvent(featureItem.event)
                }
            })
    }
}
