package taldelor

import cardevent.CardEvent

/**
 * Written for the build from its caller (PersonDetailsFragment; the first commit lacks it): a card's
 * request to open the owner's advanced (TaldeLor) settings, which the person details screen handles.
 */
object TaldeLorEvent : CardEvent
