package taldelor

import cardevent.CardEvent

/**
 * A card's request to open the owner's advanced (TaldeLor) settings, which the person details screen
 * (PersonDetailsFragment) handles.
 */
object TaldeLorEvent : CardEvent
