/*
 * A () -> Unit callback that reads the person's id when invoked and passes it to the first-action
 * handler.
 */
package com.galdenix.residential.ui.people.mapper

import presentation.PersonDetailsPresentation

internal class OwnerAction1(
    private val owner: PersonActionSheet.PersonDetailsOwner,
    private val person: PersonDetailsPresentation
) : Function0<Unit> {

    override fun invoke() {
        owner.viewModel.onFirstPersonActionClicked(person.id)
    }
}
