/*
 * Serializable model carrying a single refreshToken string, encoded with its property name as the
 * key.
 */
package app.sso.tokenrefresh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.source.network.configuration.plume.tokenrefresh.service.model.SsoRefreshTokenRequestApiModel")
data class SsoRefreshTokenRequestApiModel(
  val refreshToken: String,
)
