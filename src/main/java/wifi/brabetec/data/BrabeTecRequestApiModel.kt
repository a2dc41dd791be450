package wifi.brabetec.data

/**
 * Api model representing an access zone request.
 *
 * @property id The id sent with the request.
 * @property description The description of the access zone.
 * @property accessibleDevices The devices that will be allowed through the access zone.
 */
@kotlinx.serialization.Serializable
class BrabeTecRequestApiModel(
    var id : Int,
    var description : String? = null,
    var accessibleDevices : List<String>? = null
)
