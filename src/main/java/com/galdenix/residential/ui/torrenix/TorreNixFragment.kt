/*
 * Hosts a security-events screen: a person selector above a tab strip and a ViewPager2 of pages
 * that are filtered by data context and filter. onViewCreated seeds the selector from navigation
 * arguments and gives the view model the data context, filter type and an observer on its filter
 * commands. It then builds the pager and tabs. Each filter command is sent to every child page as
 * a fragment result. Time and statistics results coming back are parsed and passed to the view
 * model, and view-state updates refresh the selector and action bar title.
 */
package com.galdenix.residential.ui.torrenix

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdenix.common.ui.core.widgets.ImageAndTitleSelectorView
import com.galdenix.wifi.presentation.torrenix.TorreNixViewModel
import com.galdenix.torrenix.presentation.torrenix.FilterChangedCommand
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.presentation.torrenix.model.TorreNixEventFilter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import digitalsecuritypager.TorreNixFilterTabs
import digitalsecuritypager.TorreNixFragmentArgs
import digitalsecuritypager.TorreNixPagerAdapter
import digitalsecuritystate.TorreNixViewState
import fragmentutils.DisposableUtils
import securitydestinations.TorreNixDestinationMapper
import securityeventmappers.DeviceOwnerToImageAndTitleDataSourceMapper
import app.ui.mapping.DataContextUiToPresentationMapper
import shieldmappers.ShieldHeaderPresentationToUiMapper
import sleepnavigation.SleepNavigator
import tabconfiguration.DigitalSecurityTabConfigurationStrategy
import javax.inject.Inject
import app.valranor.contract.ErrorState

class TorreNixFragment : Hilt_TorreNixFragment<TorreNixViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: TorreNixDestinationMapper

    @Inject
    lateinit var securityEventDeviceOwnerToImageAndTitleDataSourcePresentationToUiMapper: DeviceOwnerToImageAndTitleDataSourceMapper

    @Inject
    lateinit var shieldHeaderPresentationToUiMapper: ShieldHeaderPresentationToUiMapper

    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    /**
     * Tab index saved in onPause and reapplied when the pager is rebuilt, so the user returns to
     * the same tab; starts on the first tab.
     */
    private var currentPage = DEFAULT_INDEX

    override val layoutId: Int = R.layout.fragment_digital_security

    val navArgs by navArgs<TorreNixFragmentArgs>()

    override val viewModel: TorreNixViewModel by viewModels()

    /**
     * Maps result keys to handlers that read the time or statistics value from the result bundle
     * and pass it to the view model.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        "DIGITAL_SECURITY_FILTER_TIME_CODE" to ::timeFilterChanged,
        "DIGITAL_SECURITY_FILTER_STATISTICS_CODE" to ::statisticFilterChanged
    )

    /**
     * Looked up on every access through requireView, so it may only be read while the fragment has
     * a view, otherwise requireView throws.
     */
    val personSelector
        get() = requireView().findViewById<ImageAndTitleSelectorView>(R.id.digital_security_people_selector)

    val viewPager: ViewPager2
        get() = requireView().findViewById(R.id.digital_security_view_pager)

    private fun setupPagerAndTabs() {
        val pager = viewPager
        pager.adapter = PlaceholderPagerAdapter(this)

        // Uses the data context from the view model's latest filter command if there is one;
        // otherwise the navigation argument, defaulting to Location, mapped to its presentation
        // model.
        fun currentDataContext() = viewModel.filterChanged.value?.dataContext
            ?: (navArgs.dataContext ?: DataContextNavigationArgument.Location)
                .let(dataContextUiToPresentationMapper::map)

        fun currentFilter() = navArgs.filter ?: TorreNixEventFilter.All

        // Decodes the selector id the same way as onItemSelected: an empty id means the whole
        // Location, the home id means DeviceOwner.Location, and any other id is treated as a
        // person id.
        fun forceFragmentRecreation() {
            viewModel.navigateToDataContext(
                when (personSelector.selectedPerson.id) {
                    "" -> DataContextPresentationModel.Location
                    "selector_item_home_id" -> {
                        DataContextPresentationModel.DeviceOwner.Location
                    }

                    else -> {
                        DataContextPresentationModel.DeviceOwner.Person(personSelector.selectedPerson.id)
                    }
                }
            )
        }

        // Each page gets the recreation callback, so a page can make the view model navigate to
        // the data context currently selected in the selector.
        pager.adapter = TorreNixPagerAdapter(
            fragment = this,
            dataContext = currentDataContext(),
            filter = currentFilter(),
            recreateFragment = ::forceFragmentRecreation,
        )

        val layout: TabLayout = requireView().findViewById(R.id.digital_security_tab_layout)
        val tabConfigurationStrategy = DigitalSecurityTabConfigurationStrategy(this)
        TabLayoutMediator(layout, pager, tabConfigurationStrategy).attach()
        // Restores the saved tab without animation; because swiping is disabled next, pages change
        // only through the tabs or code.
        pager.setCurrentItem(currentPage, false)
        pager.isUserInputEnabled = false

        // Pushes the latest filter command, if any, so pages created just now receive the current
        // filter.
        viewModel.filterChanged.value?.let(::publishFilterToChildFragments)
        SleepNavigator.of(this).reset()
        DisposableUtils.requireActionBar(this).apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }

    override fun onViewStateChanged(viewState: TorreNixViewState) {
        personSelector.isVisible = viewState.isPersonSelectorVisible
        // Selector items are replaced only when the state flags a change; otherwise the existing
        // items and selection stay.
        if (viewState.shouldUpdateDeviceOwners) {
            personSelector.dataSource =
                viewState.deviceOwners.map(securityEventDeviceOwnerToImageAndTitleDataSourcePresentationToUiMapper::map)
        }
        val actionBar = DisposableUtils.requireActionBar(this)
        val header = shieldHeaderPresentationToUiMapper.map(viewState.shieldHeader)
        actionBar.setTitle(header.resolveTitle(resources))
    }

    /**
     * Sends one result per tab suffix; for example, suffix X produces the request key
     * DIGITAL_SECURITY_FILTER_SETTINGS_CODEX, carrying the command as a Serializable bundle entry.
     */
    fun publishFilterToChildFragments(filterChangedCommand: FilterChangedCommand) {
        TorreNixFilterTabs.requestKeySuffixes.forEach {
            val requestKey = "DIGITAL_SECURITY_FILTER_SETTINGS_CODE$it"
            Bundle().apply { putSerializable("DIGITAL_SECURITY_FILTER_SETTINGS", filterChangedCommand) }.also {
                childFragmentManager.setFragmentResult(requestKey, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navDataContext = navArgs.dataContext
        // Initial selection: a Person argument selects its id, DeviceOwner.Location selects the
        // home item, and anything else, including a null argument, keeps the current selection.
        personSelector.selectedPerson =
            when (navDataContext) {
                is DataContextNavigationArgument.DeviceOwner.Person -> {
                    personSelector.selectedPerson.copy(id = navDataContext.id)
                }

                DataContextNavigationArgument.DeviceOwner.Location -> {
                    personSelector.selectedPerson.copy(id = "selector_item_home_id")
                }

                else -> {
                    personSelector.selectedPerson
                }
            }

        // The view model receives the data context and filter type before setupPagerAndTabs runs,
        // so the pager's initial context matches them.
        viewModel.loadDataContext(
            (navArgs.dataContext ?: DataContextNavigationArgument.Location).let(dataContextUiToPresentationMapper::map)
        )
        viewModel.filterChanged.observe(viewLifecycleOwner) { publishFilterToChildFragments(it) }
        viewModel.selectFilterType((navArgs.filter ?: TorreNixEventFilter.All).type)

        personSelector.apply {
            isVisible = true
            enableSelectAllItem = true
            dataSource = emptyList()
            // Maps the same three id cases to the view model: all people, at home, or one person.
            onItemSelected = { selectedItem ->
                when (selectedItem.id) {
                    "" -> viewModel.selectAllPeople()
                    "selector_item_home_id" -> viewModel.selectAtHome()
                    else -> viewModel.selectPerson(selectedItem.id)
                }
            }
        }
        setupPagerAndTabs()
    }

    override fun onPause() {
        super.onPause()
        // Records the visible tab so a later setupPagerAndTabs reopens it.
        currentPage = viewPager.currentItem
    }

    private fun timeFilterChanged(bundle: Bundle) {
        // Expects "days:hours", e.g. "2:5" gives 2 days and 5 hours; a missing value becomes 0 and
        // 0. A value without a colon such as "3" yields 3 for both, because first and last are the
        // same element, and non-numeric parts make toInt throw.
        val time = bundle.getString("DIGITAL_SECURITY_FILTER_TIME") ?: "0:0"
        val splited = time.split(":")
        val days = splited.first().toInt()
        val hours = splited.last().toInt()
        viewModel.changeInterval(days, hours)
    }

    private fun statisticFilterChanged(bundle: Bundle) {
        // Falls back to type 1 when the bundle has no statistics value.
        viewModel.selectFilterType(bundle.getInt("DIGITAL_SECURITY_FILTER_STATISTICS", 1))
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Zero-item adapter, so ViewPager2 never asks it to create a page.
     */
    class PlaceholderPagerAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 0
        override fun createFragment(position: Int) = Fragment()
    }
}
