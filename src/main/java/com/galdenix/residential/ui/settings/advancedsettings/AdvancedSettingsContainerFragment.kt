/*
 * Shows the advanced settings screens as pages in a tabbed pager. Each view state is mapped to a
 * UI model that decides whether the tab strip is visible, which settings pages exist, and a
 * flex-provisioned flag for the pager adapter. Every new state replaces the adapter and rebinds
 * the tabs. The action bar's back action is forwarded to the view model.
 */
package com.galdenix.residential.ui.settings.advancedsettings

import app.settings.advanced.AdvancedSettingsPagerAdapter
import settings.advancedsettings.mapping.AdvancedSettingsStateMapper
import app.advancedsettings.ui.AdvancedSettingsContainerViewState
import advancedsettings.tabs.TabConfigurationStrategy
import settings.ui.AdvancedSettingsContainerUiModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.settings.advancedsettings.AdvancedSettingsContainerViewModel
import com.plumewifi.plume.R
import javax.inject.Inject
import app.common.destination.DestinationMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

class AdvancedSettingsContainerFragment : Hilt_AdvancedSettingsContainerFragment<AdvancedSettingsContainerViewState, ErrorState>() {

    @Inject
    lateinit var advancedSettingsPresentationToUiMapper: AdvancedSettingsStateMapper
    override val viewModel: AdvancedSettingsContainerViewModel by viewModels()
    private val layoutResId: Int = R.layout.fragment_advanced_settings_container

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Looked up again on every access through requireView, so it only works while the fragment's
     * view exists and throws otherwise.
     */
    private val viewPager: ViewPager2
        get() = requireView().findViewById<ViewPager2>(R.id.advance_settings_viewpager)

    /**
     * Kept so the previous mediator can be detached when a new state arrives; it stays null until
     * the first state.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewStateChanged(viewState: AdvancedSettingsContainerViewState) {
        val advancedSettingsViewState = viewState as AdvancedSettingsContainerViewState
        super.onViewStateChanged(advancedSettingsViewState)
        // The mapper's result is cast, so any other returned type fails here with a
        // ClassCastException.
        val uiModel =
            advancedSettingsPresentationToUiMapper.map(
                advancedSettingsViewState.advancedSettingsState
            ) as AdvancedSettingsContainerUiModel
        val tabLayout = requireView().findViewById<TabLayout>(R.id.advance_settings_tab_layout)
        tabLayout.visibility = if (uiModel.showSettingsTabs) View.VISIBLE else View.GONE
        val availableSettingsList = uiModel.availableSettings.toList()
        val isFlexProvisioned = uiModel.isFlexProvisioned
        // With INITIAL_PAGE_INDEX at 0 this sets the limit to 1, so the pager keeps one page on
        // each side of the current one alive.
        viewPager.offscreenPageLimit = INITIAL_PAGE_INDEX + 1
        viewPager.adapter =
            AdvancedSettingsPagerAdapter(this, isFlexProvisioned, availableSettingsList)
        // Detaching first stops the old mediator from staying bound to the pager and tab layout,
        // which now get a new adapter and new tabs.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            TabConfigurationStrategy(this, uiModel.availableSettings.toList())
        ).also { it.attach() }
    }

    override val layoutId: Int get() = layoutResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first callback navigates back; the second is an empty handler, so that action does
        // nothing.
        requireView().findViewById<ActionAppBar>(R.id.advance_settings_action_bar)
            .setOnActionListener(
                ActionBarListener(
                    { viewModel.navigateBack() },
                    {})
            )
    }

    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }
}
