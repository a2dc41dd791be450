/*
 * Shows the home feature preferences so the user can reorder them and hide them. The adapter and
 * mappers are injected by Hilt, and the view model is scoped to this fragment. When the view is
 * created, the layout's app bar goes to the activity's setup extension and gets a listener,
 * navigation is configured, and the adapter and its drag helper are attached to the list. Each
 * later view state maps its preferences to UI items, which reach the adapter only once loading has
 * finished.
 */
package com.galdenix.residential.ui.home

import actionbar.setup
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.home.PersonalizeHomeViewModel
import com.galdenix.residential.ui.home.adapter.HomeFeatureUserPreferenceAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import fragments.navigationHelper
import androidx.appcompat.app.AppCompatActivity
import app.home.navigation.PersonalizeHomeActionBarListener
import app.ui.mappers.StatusDomainToUiMapper as HomeFeatureUserPreferenceUiMapper
import app.ui.mappers.StatusUiToDomainMapper
import app.defaults2.PersonalizeHomeViewState
import app.valranor.contract.ErrorState
import javax.inject.Inject

@AndroidEntryPoint
internal class PersonalizeHomeFragment : Hilt_PersonalizeHomeFragment<PersonalizeHomeViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_personalize_home

    override val viewModel: PersonalizeHomeViewModel by viewModels()

    @Inject
    lateinit var homeFeatureUserPreferenceAdapter: HomeFeatureUserPreferenceAdapter

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var userPreferenceUiMapper: StatusUiToDomainMapper

    @Inject
    lateinit var homeFeatureUserPreferenceUiMapper: HomeFeatureUserPreferenceUiMapper

    override fun onViewStateChanged(viewState: PersonalizeHomeViewState) {
        with (viewState) {
            val mappedData = homeFeatureUserPreferences.map(homeFeatureUserPreferenceUiMapper::map)

            // While a state still reports loading, the adapter keeps its previous items, so an
            // in-progress state does not empty the list.
            if (!isDataLoading) {
                homeFeatureUserPreferenceAdapter.setItems(mappedData)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setup(
            requireView().findViewById<ActionAppBar>(R.id.personalize_home_action_bar)
        )
        navigationHelper.configureNavigation()
        requireView().findViewById<ActionAppBar>(R.id.personalize_home_action_bar).setOnActionListener(
            PersonalizeHomeActionBarListener(this)
        )
        // The touch helper and the adapter are both bound to the same list, so drags reach the
        // adapter's swap callback.
        homeFeatureUserPreferenceAdapter.itemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.personalize_home_user_preference_list))
        requireView().findViewById<RecyclerView>(R.id.personalize_home_user_preference_list).adapter = homeFeatureUserPreferenceAdapter
    }
}
