/*
 * Log entries for cloud environment events, every one tagged "Cloud Environment" since the tag is
 * final; a partner configuration change logs its new and previously saved partner ids as the
 * message.
 */
package app.cloud.config

import app.logging2.ReportLogEntry

sealed class CloudEnvironment : ReportLogEntry() {
  final override val reportTag: String = "Cloud Environment"

  data class PartnerConfigurationChange(
      val newPartnerId: String,
      val previousSavedPartnerId: String,
  ) : CloudEnvironment() {
    val description =
        "Partner Config Change:: newPartnerId: $newPartnerId, previousSavedPartnerId: $previousSavedPartnerId"

    override val message: String
      get() {
        return description
      }
  }
}
