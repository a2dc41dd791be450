package wifi.brabetec.data

/**
 * Data model representing an access zone request.
 *
 * @property id The id sent with the request.
 * @property description The description of the access zone.
 * @property accessibleDevices The devices that will be allowed through the access zone.
 */
class BrabeTecRequestModel(
    var id : Int,
    var description : String,
    var accessibleDevices : Collection<String>
)
