/*
 * Card event carrying the terms and conditions URL, built by ExtraSupportTermsClickListener from
 * the view state; equals and hashCode compare only that URL, so the event behaves as a value.
 */
package app.settings

import cardevent.CardEvent

class ExtraSupportTermsAndConditionsEvent(
    val termsAndConditionsUrl: String
) : CardEvent {

    override fun toString() = "ExtraSupportTermsAndConditionsEvent(termsAndConditionsUrl=$termsAndConditionsUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraSupportTermsAndConditionsEvent) return false
        return termsAndConditionsUrl == other.termsAndConditionsUrl
    }

    override fun hashCode() = termsAndConditionsUrl.hashCode()
}
