package com.galdenix.torrenix.presentation.guardevents.model

import cardevent.CardEvent

/**
 * The security event behind a Guard events card's row, which the card hands to its fragment when the row is tapped. Rows of
 * an imminent risk that asks for no action and rows of an approved site are not handed on.
 */
sealed class SecurityHostEventPresentationModel : CardEvent {
    data class ImminentDomainRisk(val isUserActionRequested: Boolean) : SecurityHostEventPresentationModel()

    object ApprovedDomainHostAddress : SecurityHostEventPresentationModel()
}
