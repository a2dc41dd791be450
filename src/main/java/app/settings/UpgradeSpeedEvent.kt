/*
 * Event carrying an upgrade speed URL; equality and hashing depend on that URL alone, so two
 * events built from the same string are equal.
 */
package app.settings

import event.BaseEvent

class UpgradeSpeedEvent(
    val upgradeSpeedUrl: String
) : BaseEvent() {

    override fun toString() = "UpgradeSpeedEvent(upgradeSpeedUrl=$upgradeSpeedUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgradeSpeedEvent) return false
        return upgradeSpeedUrl == other.upgradeSpeedUrl
    }

    override fun hashCode() = upgradeSpeedUrl.hashCode()
}
