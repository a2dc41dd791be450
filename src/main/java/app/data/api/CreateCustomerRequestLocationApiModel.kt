package app.data.api

import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Create customer request location api model.
 */
@Serializable
@SerialName("com.galdenix.authentication.data.model.CreateCustomerRequestLocationApiModel")
data class CreateCustomerRequestLocationApiModel(
    val name: String,
    val profile: ProfileTypeApiModel,
)
