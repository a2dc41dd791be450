package app.data.api

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Create customer request api model.
 *
 * @property person [CreateCustomerRequestPersonApiModel]
 * @property passwordLessToken Always sent; defaults to true.
 */
@Serializable
@SerialName("com.galdenix.authentication.data.model.CreateCustomerRequestApiModel")
data class CreateCustomerRequestApiModel(
    val email: String,
    val name: String,
    @Required
    val passwordLessToken: Boolean = true,
    val person: CreateCustomerRequestPersonApiModel,
    val location: CreateCustomerRequestLocationApiModel,
    val notificationOptions: NotificationOptions,
)
