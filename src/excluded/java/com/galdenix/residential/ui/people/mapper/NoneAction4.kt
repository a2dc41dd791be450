/*
 * A () -> Unit callback that asks the owner's view model to navigate to a NoneAccess destination
 * built from the person's id.
 */
package com.galdenix.residential.ui.people.mapper

import navigation.PersonDetailsNavigation
import presentation.PersonDetailsPresentation

internal class NoneAction4(
    private val owner: PersonActionSheet.PersonDetailsOwner,
    private val person: PersonDetailsPresentation
) : Function0<Unit> {

    override fun invoke() {
        owner.viewModel.navigate(PersonDetailsNavigation.NoneAccess(person.id))
    }
}
