/*
 * Describes the lookup response as decoded by kotlinx.serialization. The JSON key "sso" fills
 * singleSignOnConfiguration, and both Boolean flags must be present because they have no defaults.
 */
package app.flex.sso

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.flex.data.lookup.LookupUsernameAsEmailResponseApiModel")
internal data class LookupUsernameAsEmailResponseApiModel(
    val plumeEmailExists: Boolean,
    val plumeEmailVerified: Boolean,
    @SerialName("sso") val singleSignOnConfiguration: FlexSsoResponseApiModel,
)
