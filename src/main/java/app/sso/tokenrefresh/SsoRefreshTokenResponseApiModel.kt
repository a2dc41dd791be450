/*
 * Serializable model grouping customer, account and session data with a list of
 * PartnerLocationApiModel entries.
 */
package app.sso.tokenrefresh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire key ttl decodes into timeToLiveSeconds; other properties use their own names.
 */
@Serializable
@SerialName("com.galdenix.source.network.configuration.plume.tokenrefresh.service.model.SsoRefreshTokenResponseApiModel")
data class SsoRefreshTokenResponseApiModel(
  val customerId: String,
  val locations: List<PartnerLocationApiModel>,
  val accountId: String?,
  val sessionToken: String,
  @SerialName("ttl")
  val timeToLiveSeconds: Long,
  val refreshToken: String,
)
