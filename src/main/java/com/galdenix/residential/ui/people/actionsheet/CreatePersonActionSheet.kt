/*
 * Shows an action sheet whose items come from the view model's state, and turns the view model's
 * navigation commands into navigation. Once the view exists, it tells the view model, then
 * observes state to rebuild the items and observes commands to navigate.
 */
package com.galdenix.residential.ui.people.actionsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.galdenix.residential.presentation.people.CreatePersonViewModel
import com.galdenix.residential.ui.people.mapper.CreatePersonActionSheetItemPresentationToUiMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment
import app.common.destination.navigateSafely
import app.navigation.destinations.PeopleDestinationMapper

@AndroidEntryPoint
class CreatePersonActionSheet : Hilt_CreatePersonActionSheet() {

    @Inject
    lateinit var destinationMapper: PeopleDestinationMapper
    @Inject
    lateinit var createPersonActionSheetItemPresentationToUiMapper: CreatePersonActionSheetItemPresentationToUiMapper
    override val viewModel: CreatePersonViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is told before observing starts; the observers below still receive the
        // current value once they become active.
        viewModel.onActionSheetViewCreated()
        viewModel.viewState.observe(
            this,
            Observer { viewState ->
                clearActionItems()
                addActionItems(
                    createPersonActionSheetItemPresentationToUiMapper.map(
                        CreatePersonActionSheetItemPresentationToUiMapper.MapperInput(
                            shouldShowInvitePerson = viewState.isPersonInvitationEnabled,
                            viewModel = viewModel,
                            isInviteNewPersons = viewState.isInviteNewPersons,
                        )
                    )
                )
            }
        )
        viewModel.navigationCommands.observe(
            this,
            Observer { presentationDestination ->
                destinationMapper.map(presentationDestination).navigateSafely(
                    "CreatePersonActionSheet",
                    NavHostFragment.findNavController(this)
                )
            }
        )
    }
}
