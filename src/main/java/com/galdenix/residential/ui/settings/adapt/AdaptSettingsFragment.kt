/*
 * Shows the adapt network settings as tabs over a ViewPager2, built from the view model's network
 * state through AdaptNetworkTabsMapper. onViewStateChanged rebuilds the pager adapter and tab
 * mediator only when the network state differs from the one kept in networkState. onDestroyView
 * clears that field, so a recreated view is rebuilt on the next state. onViewCreated reports the
 * screen view, binds the action bar, shows the nav bar and listens for a loading result from child
 * fragments. The advanced settings button reports a tap and asks the view model to navigate with
 * NoPasswordOption.
 */
package com.galdenix.residential.ui.settings.adapt

import adaptpager.AdaptSettingsPagerAdapter
import app.settings.adapt.AdaptSettingsAppBarListener
import app.settings.adapt.AdaptSettingsFragmentArgs
import app.settings.adapt.AdaptSettingsLoadingListener
import app.settings.adapt.AdaptSettingsTabConfigurator
import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.util3.ActionAppBarBinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.settings.adapt.AdaptNetworkSettingsViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import accesscontrol.WifiPasswordOption
import expiration.AdaptNetworkTabsMapper
import navigation.NavigationHelper
import app.zalnoren.navigation.ZalnoRenRequestDestinationMapper
import javax.inject.Inject
import app.password.state.AdaptNetworkSettingsViewState
import app.state3.ProtocolState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AdaptSettingsFragment : Hilt_AdaptSettingsFragment<ViewState, ErrorState>() {

    /**
     * The navigation arguments supply the initially selected tab and the auto-share flag that are
     * passed to each new pager adapter.
     */
    private val args by navArgs<AdaptSettingsFragmentArgs>()

    override val viewModel: AdaptNetworkSettingsViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_adapt_settings

    @Inject
    override lateinit var destinationMapper: ZalnoRenRequestDestinationMapper

    @Inject
    lateinit var adaptSettingsNetworkStatePresentationToUiMapper: AdaptNetworkTabsMapper

    // Last rendered network state; tabs and pages are rebuilt only when it changes
    private var networkState: ProtocolState? = null

    override fun onViewStateChanged(viewState: ViewState) {
        viewState as AdaptNetworkSettingsViewState
        // Rebuilding the adapter resets the pager and tabs, so this is skipped when the network
        // state equals the last one rendered; the advanced settings button follows every state.
        if (viewState.adaptNetworkSettings != networkState) {
            networkState = viewState.adaptNetworkSettings
            val uiModel =
                adaptSettingsNetworkStatePresentationToUiMapper.map(viewState.adaptNetworkSettings)
            tabLayoutSections.isVisible = uiModel.showNetworkTabs
            val networks = uiModel.availableAdaptNetworks.toList()
            // This keeps one page on each side of the current page created while off screen.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = AdaptSettingsPagerAdapter(
                this,
                args.selectedTabPosition,
                args.autoShareHomeWifiFirstPassword,
                networks
            )
            // Attaching a new mediator links the tab layout to the adapter that was just set, and
            // the configurator gets its own copy of the network list.
            TabLayoutMediator(
                tabLayoutSections,
                viewPager,
                AdaptSettingsTabConfigurator(this, uiModel.availableAdaptNetworks.toList())
            ).attach()
        }
        advancedSettingsNavigationButton.isVisible = viewState.isAdvancedSettingsEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().report(AnalyticsEvent.AdaptEvent.AdaptScreenViewEvent.AdaptScreenViewedEvent)
        val activity = NavigationHelper.requireAppCompatActivity(this)
        ActionAppBarBinder.bind(activity, actionBar)
        NavigationHelper.showNavBar(this).runFullTransition()
        actionBar.setOnActionListener(AdaptSettingsAppBarListener(this))
        advancedSettingsNavigationButton.setOnClickListener {
            globalAnalyticsReporter().report(AnalyticsEvent.AdaptEvent.AdaptTapEvent.AdaptAdvancedSettingsTapEvent)
            viewModel.navigate(WifiPasswordOption.NoPasswordOption)
        }
        // The listener is tied to this fragment's lifecycle and receives results that child
        // fragments set under this request key.
        childFragmentManager.setFragmentResultListener(
            "ADAPT_CABLE_NETWORK_LOADING_REQUEST_CODE", this,
            AdaptSettingsLoadingListener(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the remembered state makes the first onViewStateChanged after the view is
        // recreated build a new adapter, because the new ViewPager2 starts without one.
        networkState = null
    }

    /**
     * Each of these views is looked up through requireView on every access, so they are valid only
     * while the view exists.
     */
    private val actionBar: ActionAppBar
        get() = requireView().findViewById(R.id.adapt_settings_action_bar)

    private val tabLayoutSections: TabLayout
        get() = requireView().findViewById(R.id.adapt_settings_sections_tab_layout)

    private val viewPager: ViewPager2
        get() = requireView().findViewById(R.id.adapt_settings_viewpager)

    private val advancedSettingsNavigationButton: View
        get() = requireView().findViewById(R.id.adapt_settings_advanced_settings)
}
