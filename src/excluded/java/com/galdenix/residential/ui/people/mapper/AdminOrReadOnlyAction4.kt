/*
 * A no-argument () -> Unit callback that asks the owner's view model to navigate to an AdminAccess
 * destination built from the person's id.
 */
package com.galdenix.residential.ui.people.mapper

import navigation.PersonDetailsNavigation
import presentation.PersonDetailsPresentation

internal class AdminOrReadOnlyAction4(
    private val owner: PersonActionSheet.PersonDetailsOwner,
    private val person: PersonDetailsPresentation
) : Function0<Unit> {

    override fun invoke() {
        owner.viewModel.navigate(PersonDetailsNavigation.AdminAccess(person.id))
    }
}
