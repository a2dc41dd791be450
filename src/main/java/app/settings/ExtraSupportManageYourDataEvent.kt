/*
 * Card event holding the manage-your-data URL, which ViewHolderClickListener sends for type 0; two
 * events with equal URLs compare equal and hash alike.
 */
package app.settings

import cardevent.CardEvent

class ExtraSupportManageYourDataEvent(
    val manageYourDataUrl: String
) : CardEvent {

    override fun toString() = "ExtraSupportManageYourDataEvent(manageYourDataUrl=$manageYourDataUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraSupportManageYourDataEvent) return false
        return manageYourDataUrl == other.manageYourDataUrl
    }

    override fun hashCode() = manageYourDataUrl.hashCode()
}
