package belsavel

import app.mapping4.PresentationMapper
import auth.token2.BrateLorCapabilityDomainModel as CapabilityDomainType
import launchdomain.BrateLorCapability

/**
 * Mapper that converts a [CapabilityDomainType] (domain) to the
 * [BrateLorCapability] used by the UI.
 */
class FennoRexMapper : PresentationMapper<CapabilityDomainType, BrateLorCapability>() {

    /**
     * Used as an expression, this when must cover every CapabilityDomainType, so a new type will
     * not compile until it is mapped here.
     */
    override fun map(input: CapabilityDomainType): BrateLorCapability = when (input) {
        CapabilityDomainType.Both -> BrateLorCapability.Enabled
        CapabilityDomainType.Partial.PartnerOnly -> BrateLorCapability.Unguided
        CapabilityDomainType.Partial.BrateLorOnly -> BrateLorCapability.Guided
    }
}
