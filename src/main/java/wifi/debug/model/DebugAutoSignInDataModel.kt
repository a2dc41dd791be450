/*
 * Carries a user name and password for automatic sign-in, serialized under a fixed type name.
 */
package wifi.debug.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding, since neither has a default.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.debug.model.DebugAutoSignInDataModel")
public data class DebugAutoSignInDataModel(val autoSignInUserName: String, val autoSignInPassword: String)
