/*
 * Card event carrying the privacy choices URL, created by ExtraSupportPrivacyChoicesClickListener;
 * equality and hashing use only that URL, so two events with the same URL are equal.
 */
package app.settings

import cardevent.CardEvent

class ExtraSupportPrivacyChoicesEvent(
    val privacyChoicesUrl: String
) : CardEvent {

    override fun toString() = "ExtraSupportPrivacyChoicesEvent(privacyChoicesUrl=$privacyChoicesUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraSupportPrivacyChoicesEvent) return false
        return privacyChoicesUrl == other.privacyChoicesUrl
    }

    override fun hashCode() = privacyChoicesUrl.hashCode()
}
