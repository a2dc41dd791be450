/*
 * Carries one MAC address as a card event whose equality, hash code and text form all come from
 * that address alone, so two events with the same address compare equal.
 */
package app.device.events

import cardevent.CardEvent

class MostActiveDeviceEvent(val macAddress: String) : CardEvent {

	override fun toString(): String = "MostActiveDeviceEvent(macAddress=$macAddress)"

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is MostActiveDeviceEvent) {
			return false
		}

		if (macAddress != other.macAddress) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		return macAddress.hashCode()
	}
}
