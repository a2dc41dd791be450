/*
 * Answers whether the terms and privacy policy were accepted, based on the remote service's
 * stored-acceptance response.
 */
package com.galdenix.wifi.data.legal.datasource

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.legal.remote.TermsAndPrivacyPolicyService

class TermsAndPrivacyPolicyDataSource(
    val termsAndPrivacyPolicyService: TermsAndPrivacyPolicyService,
    val cloudConfigurationAccessor: CloudConfigurationAccessor,
) {
    /**
     * Any non-empty response body counts as accepted, and an empty one as not accepted.
     */
    suspend fun areTermsAccepted(): Boolean =
        termsAndPrivacyPolicyService.getAcceptedTerms().isNotEmpty()
}
