/*
 * Serializable location entry listed in the token-refresh response; id and name are required, ssid
 * may be null.
 */
package app.sso.tokenrefresh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.source.network.configuration.plume.tokenrefresh.service.model.PartnerLocationApiModel")
data class PartnerLocationApiModel(
  val id: String,
  val name: String,
  val ssid: String?,
)
