package com.galdenix.authentication.datasource.model

import kotlinx.serialization.Serializable

/** The global-auth host's answer to the login-options request: an error, or the login types the e-mail may use. */
@Serializable
data class LoginOptions(
    val error: String? = null,
    val options: List<Option> = emptyList(),
) {
    @Serializable
    data class Option(val loginType: LegacyAuthenticationLoginTypeApiModel)
}
