/*
 * Serializable model with a single enable flag that has no default, so it must be present when
 * decoding.
 */
package app.ui.state2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.flex.model.TalbeNexStateApiModel")
data class TalbeNexStateApiModel(
    val enable: Boolean
)
