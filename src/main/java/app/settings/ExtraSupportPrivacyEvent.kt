/*
 * Card event carrying a privacy URL string, with value equality: two instances are equal and share
 * a hash exactly when their URLs match.
 */
package app.settings

import cardevent.CardEvent

class ExtraSupportPrivacyEvent(
    val privacyUrl: String
) : CardEvent {

    override fun toString() = "ExtraSupportPrivacyEvent(privacyUrl=$privacyUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraSupportPrivacyEvent) return false
        return privacyUrl == other.privacyUrl
    }

    override fun hashCode() = privacyUrl.hashCode()
}
