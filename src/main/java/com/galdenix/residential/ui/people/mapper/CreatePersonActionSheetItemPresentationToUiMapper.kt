/*
 * Builds the action sheet entries for adding a person. A create entry always comes first, and an
 * invite entry with a subtitle follows only when shouldShowInvitePerson is true. Each entry's
 * click handler sends a PeopleAction to the view model carried in the input, so the mapper itself
 * holds only Resources for string lookup.
 */
package com.galdenix.residential.ui.people.mapper

import android.content.res.Resources
import app.actionsheet.items.ActionItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.IconTitleSubtitleItem
import app.common.mapper2.UiMapper
import com.galdenix.residential.presentation.people.CreatePersonViewModel
import com.galdenix.residential.presentation.people.PeopleAction
import com.plumewifi.plume.R

class CreatePersonActionSheetItemPresentationToUiMapper(
    private val resources: Resources
) : UiMapper<CreatePersonActionSheetItemPresentationToUiMapper.MapperInput, List<ActionItem>>() {

    data class MapperInput(
        val shouldShowInvitePerson: Boolean,
        val viewModel: CreatePersonViewModel,
        val isInviteNewPersons: Boolean
    )

    override fun mapInput(input: MapperInput): List<ActionItem> {
        /**
         * The invite item is appended to the one-element create list with the list plus operator,
         * giving two items. Its click sends Removed when isInviteNewPersons is true, otherwise
         * Refreshed.
         */
        return if (input.shouldShowInvitePerson) {
            createPersonItem {
                input.viewModel.navigate(PeopleAction.Added.INSTANCE)
            } + IconTitleSubtitleItem(
                iconResourceId = R.drawable.ic_email,
                label = resources.getString(R.string.people_invite_person_to_homepass_app),
                secondaryLabel = resources.getString(R.string.people_invite_person_to_homepass_app_subtitle),
                showDivider = true,
                onItemClicked = {
                    input.viewModel.navigate(
                        if (input.isInviteNewPersons)
                            PeopleAction.Removed.INSTANCE
                        else
                            PeopleAction.Refreshed.INSTANCE
                    )
                }
            )
        } else {
            createPersonItem {
                input.viewModel.navigate(PeopleAction.Added.INSTANCE)
            }
        }
    }

    /**
     * Returns a one-element list so callers can append further items with plus.
     */
    fun createPersonItem(onItemClicked: () -> Unit) = listOf(
        IconTextItem(
            iconResId = R.drawable.ic_create_person,
            label = resources.getString(R.string.create_new_person_title),
            onItemClicked = onItemClicked
        )
    )
}
