package customer.model

import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import kotlinx.serialization.Serializable

/** A link back into the app and the location profile it opens in. */
@Serializable
data class ProfileLinkApiModel(
    val deepLink: String,
    val profile: ProfileTypeApiModel,
)
