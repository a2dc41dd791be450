/*
 * A sealed hierarchy whose cases are a device tied to a person, a known or unknown person, or an
 * empty value.
 */
package app.dorreren

sealed class DevicePersonModel {
  data class Device(
    val macAddress: String,
    val deviceName: String,
    val personId: String,
    val personName: String
  ) : DevicePersonModel()

  sealed class PersonModel : DevicePersonModel() {
    object UnknownPersonModel : PersonModel()
    data class Person(
      val personId: String,
      val personName: String,
      val profileImageUrl: String
    ) : PersonModel()
  }

  object EmptyDevicePersonModel : DevicePersonModel()
}
