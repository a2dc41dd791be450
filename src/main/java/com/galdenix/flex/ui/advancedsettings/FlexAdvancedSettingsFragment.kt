/*
 * Shows Flex advanced settings as a read-only page. When the view is created, it grays out the
 * network mode, subnet and DNS items. Each later view state is cast to the Flex advanced settings
 * state. Its networking mode and subnet go through the injected mappers into UI models, whose
 * labels become item subtitles. The primary and secondary DNS values are formatted into the DNS
 * item's two subtitle lines. Both callbacks need a live view, because every item lookup goes
 * through requireView.
 */
package com.galdenix.flex.ui.advancedsettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.presentation.flex.FlexAdvancedSettingsViewState as FlexAdvancedSettingsState
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.base.BaseFragment as BasePresentationFragment
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.flex.presentation.advancedsettings.FlexAdvancedSettingsViewModel
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel
import com.galdenix.wifi.ui.settings.networkmode.model.NetworkModeUiModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.observer.NetworkModeMapper
import data.mapping.SubnetTypeToUiMapper

@AndroidEntryPoint
class FlexAdvancedSettingsFragment : Hilt_FlexAdvancedSettingsFragment<ViewState, ErrorState>() {

    override val layoutId: Int
        get() = R.layout.fragment_flex_advanced_settings
    /**
     * The view model is scoped to this fragment and is created lazily on first access.
     */
    override val viewModel by viewModels<FlexAdvancedSettingsViewModel>()

    @Inject
    lateinit var networkModePresentationToUiMapper: NetworkModeMapper

    @Inject
    lateinit var subnetTypePresentationToUiMapper: SubnetTypeToUiMapper

    /**
     * Hilt fills this and the two mappers above before they are used, so they must not be read
     * before injection.
     */
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewStateChanged(viewState: ViewState) {
        (viewState as FlexAdvancedSettingsState).run {
            val networkModeItemView =
                requireView().findViewById<SettingsItemView>(R.id.flex_advanced_settings_network_mode_item_view)
            val networkModeUiModel =
                networkModePresentationToUiMapper.map(input = networkingMode)
            // The network mode label is resolved from resources, so the fragment must be attached
            // at this point.
            networkModeItemView.subtitle = networkModeUiModel.label(resources)
            val subnetTypeItemView =
                requireView().findViewById<SettingsItemView>(R.id.flex_advanced_settings_subnet_item_view)
            val subnetTypeUiModel =
                subnetTypePresentationToUiMapper.map(input = subnet)
            subnetTypeItemView.subtitle = subnetTypeUiModel.label
            // The format string builds the DNS item's first line by inserting primaryDns into its
            // template.
            getDnsItemView().subtitle = (
                getString(
                    R.string.advanced_settings_primary_dns_label,
                    primaryDns
                )
            )
            getDnsItemView().secondarySubtitle = (
                getString(
                    R.string.advanced_settings_secondary_dns_label,
                    secondaryDns
                )
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The base fragment's setup runs first, before this fragment touches the item views.
        super.onViewCreated(view, savedInstanceState)
        // Disable interactions
        requireView().findViewById<SettingsItemView>(R.id.flex_advanced_settings_network_mode_item_view)
            .setGrayedOut(true)
        requireView().findViewById<SettingsItemView>(R.id.flex_advanced_settings_subnet_item_view)
            .setGrayedOut(true)
        getDnsItemView().setGrayedOut(true)
    }

    /**
     * Each call searches the view tree again, and requireView throws IllegalStateException when
     * the fragment has no view.
     */
    fun getDnsItemView(): SettingsItemView =
        requireView().findViewById(R.id.flex_advanced_settings_dns_item_view)

    companion object {
        /** A new page of the advanced settings pager. */
        fun newInstance() = FlexAdvancedSettingsFragment()
    }
}
