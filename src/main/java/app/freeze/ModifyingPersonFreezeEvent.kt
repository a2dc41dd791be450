/*
 * Card event carrying the id and name of the person whose freeze is being changed.
 */
package app.freeze

import cardevent.CardEvent

data class ModifyingPersonFreezeEvent(
    val personId: String,
    val personName: String,
) : CardEvent
