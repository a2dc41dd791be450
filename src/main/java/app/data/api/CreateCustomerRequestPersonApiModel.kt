package app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Create customer request person api model.
 *
 * @property profile [CreateCustomerRequestPersonProfileApiModel]
 */
@Serializable
@SerialName("com.galdenix.authentication.data.model.CreateCustomerRequestPersonApiModel")
data class CreateCustomerRequestPersonApiModel(
    val imageId: String,
    val profile: CreateCustomerRequestPersonProfileApiModel,
)
