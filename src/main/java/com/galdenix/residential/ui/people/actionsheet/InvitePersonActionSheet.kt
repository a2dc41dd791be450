/*
 * Shows an action sheet that lists people not yet invited and offers a row for inviting a new
 * person. Both a person tap and the new-person row only send a PersonDetailsEffect to the view
 * model. Navigation happens later, when the view model publishes navigation commands that
 * destinationMapper turns into destinations. View state updates refill the shared person list
 * adapter.
 */
package com.galdenix.residential.ui.people.actionsheet

import app.actionsheet.items.Divider as DividerItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.SelectableHorizontalListItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galdenix.residential.presentation.people.InvitePersonViewModel
import com.galdenix.residential.presentation.people.PersonDetailsEffect
import com.galdenix.residential.ui.people.adapter.PersonListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.navigateSafely
import javax.inject.Inject
import app.residential.mapper.PersonDetailsUiMapper
import app.navigation.destinations.PeopleDestinationWithPersonMapper

@AndroidEntryPoint
class InvitePersonActionSheet : Hilt_InvitePersonActionSheet() {

    override val viewModel by viewModels<InvitePersonViewModel>()

    @Inject
    lateinit var destinationMapper: PeopleDestinationWithPersonMapper

    @Inject
    lateinit var unInvitedPersonPresentationToUiModelMapper: PersonDetailsUiMapper

    /**
     * Lazy, so the horizontal list item and the viewState observer both use this one adapter
     * instance, created on first access in onViewCreated.
     */
    private val personListAdapter by lazy {
        PersonListAdapter().apply {
            // A tap only emits ShowPerson with the selected person's id; the actual navigation
            // comes back through navigationCommands.
            onPersonSelectedListener = { person ->
                viewModel.navigate(
                    PersonDetailsEffect.ShowPerson(person.id)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onResume()
        val sendInviteToTitle = getString(R.string.invite_new_person_sheet_send_invite_to)
        val inviteNewPersonTitle = getString(R.string.invite_new_person_sheet_invite_new_person)
        // Rows appear in list order: the people list, a divider, then the new-person row.
        addActionItems(
            listOf(
                SelectableHorizontalListItem(
                    icon = R.drawable.ic_email,
                    text = sendInviteToTitle,
                    adapter = personListAdapter,
                    textStyleResId = R.style.Heading_6M,
                ),
                DividerItem(
                    layout = R.layout.view_action_sheet_assign_device_item_divider
                ),
                IconTextItem(
                    iconResId = R.drawable.ic_create_person,
                    label = inviteNewPersonTitle,
                    onItemClicked = {
                        viewModel.navigate(PersonDetailsEffect.Close)
                    },
                    primaryLabelStyleResId = R.style.Heading_6M,
                )
            )
        )
        // Each command batch is mapped to a destination and passed to navigateSafely along with
        // this sheet's name string.
        viewModel.navigationCommands.observe(this) { commands ->
            destinationMapper.map(commands).navigateSafely("InvitePersonActionSheet", findNavController())
        }
        // Each state replaces all adapter items, so an empty unInvitedPeople list clears the row.
        viewModel.viewState.observe(this) { state ->
            personListAdapter.setItems(
                state.unInvitedPeople.map(unInvitedPersonPresentationToUiModelMapper::map)
            )
        }
    }
}
