package customer.model

import kotlinx.serialization.Serializable

/** The customer record of the cloud (api/Customers/{customerId}). */
@Serializable
data class CustomerApiModel(
    val id: String,
    val name: String? = null,
    val email: String? = null,
    val accountId: String? = null,
    val partnerId: String? = null,
    val emailVerified: Boolean? = null,
    val thirdPartyAccountLinked: Boolean? = null,
)
