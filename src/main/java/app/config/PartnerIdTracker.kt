/*
 * Sends the partner ID to analytics and logs it beside the stored ID. It then refreshes the cloud
 * configuration unless the two match.
 */
package app.config

import app.analytics.UpdatePartnerIdEvent
import app.cloud.config.CloudEnvironment
import cloudconfig.CloudConfigurationRefresher
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import app.tracing.Logger2 as Logger
import com.galdenix.common.analytics.globalAnalyticsReporter

/**
 * Reports the partner ID and refreshes the cloud configuration unless it matches the stored one.
 */
class PartnerIdTracker(
    val cloudConfigurationRefresher: CloudConfigurationRefresher,
    val primitivePersistenceAccessor: PreferenceStore,
    private val logger: Logger
) {
    fun reportPartnerId(partnerId: String) {
        globalAnalyticsReporter().report(UpdatePartnerIdEvent("partner_id" to partnerId))

        // A missing stored value stays null here; toString below turns it into the text "null",
        // which is non-empty.
        val lastIdText: String? = primitivePersistenceAccessor.readText(StringKey.PartnerId)
        logger.e(
            CloudEnvironment.PartnerConfigurationChange(
                newPartnerId = partnerId,
                previousSavedPartnerId = lastIdText.toString()
            )
        )
        val previousPartnerId = lastIdText.toString()
        // Both IDs must be non-empty and equal to skip the refresh: stored "abc" and new "abc"
        // skip it, while two empty IDs still trigger a refresh.
        val isSamePartnerId = partnerId.isNotEmpty()
                && partnerId == previousPartnerId
                && previousPartnerId.isNotEmpty()
        if (!isSamePartnerId) {
            cloudConfigurationRefresher.refreshConfiguration()
        }
    }
}
