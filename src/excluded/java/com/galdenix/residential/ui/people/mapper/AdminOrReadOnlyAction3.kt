/*
 * A no-argument () -> Unit callback that hands the person's id to the third-action handler on the
 * owner's view model.
 */
package com.galdenix.residential.ui.people.mapper

import presentation.PersonDetailsPresentation

internal class AdminOrReadOnlyAction3(
    private val owner: PersonActionSheet.PersonDetailsOwner,
    private val person: PersonDetailsPresentation
) : Function0<Unit> {

    override fun invoke() {
        owner.viewModel.onThirdPersonActionClicked(person.id)
    }
}
