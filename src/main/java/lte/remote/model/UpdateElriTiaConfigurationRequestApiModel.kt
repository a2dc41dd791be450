package lte.remote.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Decoding fails when persist is absent, despite its "auto" default.
 */
@Serializable
data class UpdateElriTiaConfigurationRequestApiModel(
  val apn: String,
  // Always sent and expected in the payload, even at its default value
  @Required
  val persist: String = "auto",
)
