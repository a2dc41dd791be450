/*
 * Holds the person-setup screen state: the avatars shown and the current SetupPersonState, which
 * start empty and at SetupPersonStateB.
 */
package com.galdenix.node.onboarding.presentation.setupperson

import presentation2.AvatarPresentationModel as AvatarPresentation
import app.valranor.contract.ViewState

data class SetupPersonViewState(
    val avatars: Collection<AvatarPresentation> = emptyList(),
    val setupPersonState: SetupPersonState = SetupPersonState.SetupPersonStateB.INSTANCE,
) : ViewState
