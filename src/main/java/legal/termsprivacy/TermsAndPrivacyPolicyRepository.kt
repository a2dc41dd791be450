/*
 * Implements the domain terms-and-privacy repository on top of cloud configuration and a data
 * source. Syncing sends the configured terms and privacy version ids through the data source's
 * service. The acceptance check is answered by the data source, and both document links come
 * straight from configuration.
 */
package legal.termsprivacy

import app.config.LegacyDocumentKey
import app.config.LegacyLinkKey
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.legal.datasource.TermsAndPrivacyPolicyDataSource
import termsrequest.SyncTermsAndPrivacyRequest

class TermsAndPrivacyPolicyRepository(
    val cloudConfigurationAccessor: CloudConfigurationAccessor,
    val termsAndPrivacyPolicyDataSource: TermsAndPrivacyPolicyDataSource
): legaldomain.TermsAndPrivacyPolicyRepository {

    /**
     * Both ids are read from the data source's own configuration accessor, not this class's field,
     * at the moment of the call, so the request carries whatever configuration holds then.
     */
    override suspend fun syncTermsAndPrivacyPolicy() {
        termsAndPrivacyPolicyDataSource.termsAndPrivacyPolicyService.acceptTerms(
            SyncTermsAndPrivacyRequest(
                termsVersionId = termsAndPrivacyPolicyDataSource.cloudConfigurationAccessor.getString(LegacyDocumentKey.TermsVersionIdKey.INSTANCE),
                privacyVersionId = termsAndPrivacyPolicyDataSource.cloudConfigurationAccessor.getString(LegacyDocumentKey.PrivacyDocumentIdKey.INSTANCE)
            )
        )
    }

    override suspend fun isTermsAndPrivacyPolicyAccepted(): Boolean = termsAndPrivacyPolicyDataSource.areTermsAccepted()

    override fun getTermsOfServiceUrl(): String = cloudConfigurationAccessor.getString(LegacyLinkKey.TermsLinkKey.INSTANCE)

    override fun getPrivacyPolicyUrl(): String = cloudConfigurationAccessor.getString(LegacyLinkKey.PrivacyLinkKey.INSTANCE)
}
