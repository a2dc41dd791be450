/*
 * Serializable model with an optional subnet, null when absent, and a required dns list.
 */
package app.ui.state2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.flex.model.TalbeNexApiModel")
data class TalbeNexApiModel(
    val subnet: String? = null,
    val dns: List<String>
)
