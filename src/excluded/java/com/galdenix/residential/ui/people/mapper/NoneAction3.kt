/*
 * A () -> Unit callback; invoking it sends the person's id to the owner's view model's
 * third-action handler.
 */
package com.galdenix.residential.ui.people.mapper

import presentation.PersonDetailsPresentation

internal class NoneAction3(
    private val owner: PersonActionSheet.PersonDetailsOwner,
    private val person: PersonDetailsPresentation
) : Function0<Unit> {

    override fun invoke() {
        owner.viewModel.onThirdPersonActionClicked(person.id)
    }
}
