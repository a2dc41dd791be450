/*
 * Decoded response holding one flag, emailVerified; SerialName fixes the type name used when
 * serialized.
 */
package app.signup.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.customer.model.EmailExistsResponse")
internal data class EmailExistsResponse(val emailVerified: Boolean)
