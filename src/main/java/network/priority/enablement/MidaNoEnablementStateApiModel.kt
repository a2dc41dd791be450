/*
 * Serializable model that maps the JSON field enable to a Boolean flag.
 */
package network.priority.enablement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MidaNoEnablementStateApiModel(@SerialName("enable") val isEnabled: Boolean)
