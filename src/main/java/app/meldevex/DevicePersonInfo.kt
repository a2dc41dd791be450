/*
 * Closed set of device and person states: a device linked to a person, an unknown device, or a
 * person entry that may be empty.
 */
package app.meldevex

sealed class DevicePersonInfo {

	data class Device(
		val macAddress: String,
		val deviceName: String,
		val personId: String,
		val personName: String
	) : DevicePersonInfo()

	object UnknownDevice : DevicePersonInfo()

	sealed class PersonEntry : DevicePersonInfo() {

		object EmptyPerson : PersonEntry()

		data class Person(
			val personId: String,
			val personName: String,
			val profileImageUrl: String
		) : PersonEntry()
	}

}
