package app.data.api

import customer.model.ProfileLinkApiModel
import kotlinx.serialization.Serializable

/** Body of the password-reset call: the account's e-mail and the link the reset e-mail opens. */
@Serializable
data class ResetPasswordRequest(
    val email: String,
    val profileLink: ProfileLinkApiModel,
)
