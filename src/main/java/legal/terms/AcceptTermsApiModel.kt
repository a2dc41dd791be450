/*
 * Serializable pair of accepted terms and privacy document ids, registered under a fixed serial
 * name.
 */
package legal.terms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.legal.model.AcceptTermsApiModel")
data class AcceptTermsApiModel(
  val termsDocumentId: Long,
  val privacyDocumentId: Long
)
