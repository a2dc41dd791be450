/*
 * Supplies the partner branding state by reading the partner config and passing it through a
 * mapper.
 */
package partner.branding

import branding.MappedOutput
import partner.PartnerInput
import partner.mapping.PartnerStateInputMapper
import wifi.deeplink.DeepLinkConfigProvider

class PartnerBrandingStateProvider(
    private val partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    private val partnerBrandingStateDataToDomainMapper: PartnerStateInputMapper
) : brandingsource.PartnerBrandingStateProvider {

    override fun getBrandingState(): MappedOutput {
        // A null fallbackSource is replaced by PartnerInput.Default, so the mapper never receives
        // null.
        val partnerState = partnerEnvironmentConfigurationAccessor.config.fallbackSource ?: PartnerInput.Default
        return partnerBrandingStateDataToDomainMapper.map(partnerState)
    }
}
