package app.data.api

import kotlinx.serialization.Serializable

/** Answer of the create-customer call: the pending sign-in of a passwordless account, when the cloud made one. */
@Serializable
data class CustomerResponse(
    val passwordlessLogin: PasswordlessLoginApiModel? = null,
)
