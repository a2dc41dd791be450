package person.model

import com.galdenix.wifi.data.device.model.DeviceDataModel

/**
 * Data model representing detailed information for a person, including their devices.
 */
data class PersonDetailsDataModel(
    val id: String,
    val name: String,
    val imageId: String,
    val imageUrl: String,
    val primaryDeviceMacAddress: String, // MAC of the device designated as primary
    val assignedDevices: List<DeviceDataModel> // List of all devices assigned to this person
)
