/*
 * Request body for the lookup; its username property is written under the JSON key
 * usernameAsEmail.
 */
package app.flex.sso

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.flex.data.lookup.LookupUsernameAsEmailRequestApiModel")
data class LookupUsernameAsEmailRequestApiModel(
    @SerialName("usernameAsEmail")
    val username: String
)
