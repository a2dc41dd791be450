/*
 * A () -> Unit callback; invoking it sends the person's id to the owner's view model's
 * second-action handler.
 */
package com.galdenix.residential.ui.people.mapper

import presentation.PersonDetailsPresentation

internal class NoneAction2(
    private val owner: PersonActionSheet.PersonDetailsOwner,
    private val person: PersonDetailsPresentation
) : Function0<Unit> {

    override fun invoke() {
        owner.viewModel.onSecondPersonActionClicked(person.id)
    }
}
