/*
 * The EmailAndPassword constant is encoded and decoded as UsernamePassword, and MagicLink uses its
 * own constant name.
 */
package com.galdenix.authentication.datasource.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LegacyAuthenticationLoginTypeApiModel {
    @SerialName("UsernamePassword")
    EmailAndPassword,
    MagicLink,
}
