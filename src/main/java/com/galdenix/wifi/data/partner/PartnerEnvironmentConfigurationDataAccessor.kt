/*
 * Supplies the deep link partner configuration by mapping an environment flavor name to a
 * PartnerStrategy through the name mapper.
 */
package com.galdenix.wifi.data.partner

import wifi.deeplink.DeepLinkConfigProvider
import partner.mapping.PartnerNameMapper
import partner.PartnerStrategy
import partner.environment.PartnerEnvironmentProvider

class PartnerEnvironmentConfigurationDataAccessor(
    private val partnerEnvironmentProvider: PartnerEnvironmentProvider,
    private val partnerNameToPartnerEnvironmentConfigurationMapper: PartnerNameMapper
) : DeepLinkConfigProvider {

    /**
     * Computed once on first use; the provider is called then, but its return value is discarded.
     */
    private val partnerEnvironmentFlavor by lazy {
        partnerEnvironmentProvider.getPartnerEnvironment()
        // The flavor is fixed, whatever the provider returns.
        "plumeProduction"
    }

    override fun getConfig(): PartnerStrategy =
        partnerNameToPartnerEnvironmentConfigurationMapper.toPartner(partnerEnvironmentFlavor)
}
