package app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Create customer request person profile api model.
 */
@Serializable
@SerialName("com.galdenix.authentication.data.model.CreateCustomerRequestPersonProfileApiModel")
data class CreateCustomerRequestPersonProfileApiModel(
    val type: String,
)
