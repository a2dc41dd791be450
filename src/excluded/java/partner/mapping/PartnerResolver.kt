package partner.mapping

import partner.PartnerStrategy
import wifi.deeplink.DefaultDeepLinkConfig
import wifi.deeplink.DeepLinkDomain

class PartnerResolver: PartnerNameMapper {

    /**
     * Matching is by substring in the order below, so an input containing several keys resolves to
     * the first one listed.
     */
    override fun toPartner(input: String): PartnerStrategy {
        return when {
            // "plume" is checked first and yields the default config rather than a domain.
            input.contains("plume") -> DefaultDeepLinkConfig()
            input.contains("cogeco") -> DeepLinkDomain.DeltaDomain
            input.contains("cci") -> DeepLinkDomain.GammaDomain
            input.contains("gci") -> DeepLinkDomain.EtaDomain
            input.contains("midco") -> DeepLinkDomain.KappaDomain
            input.contains("oiken") -> DeepLinkDomain.MuDomain
            input.contains("quantum") -> DeepLinkDomain.XiDomain
            input.contains("sunrise") -> DeepLinkDomain.PiDomain
            input.contains("ciena") -> DeepLinkDomain.GenericDomain
            input.contains("breezeline") -> DeepLinkDomain.BetaDomain
            input.contains("jcom") -> DeepLinkDomain.ThetaDomain
            input.contains("lcpr") -> DeepLinkDomain.IotaDomain
            input.contains("millicom") -> DeepLinkDomain.LambdaDomain
            input.contains("akamai") -> DeepLinkDomain.AlphaDomain
            input.contains("fpt") -> DeepLinkDomain.ZetaDomain
            input.contains("flow") -> DeepLinkDomain.EpsilonDomain
            input.contains("tds") -> DeepLinkDomain.RhoDomain
            input.contains("quickline") -> DeepLinkDomain.OmicronDomain
            input.contains("pbb") -> DeepLinkDomain.NuDomain
            input.contains("claro") -> DeepLinkDomain.FlaggedDomain
            // "nos" is a short key and matches any input containing those letters that no earlier
            // key caught.
            input.contains("nos") -> DeepLinkDomain.IdOnlyDomain
            else -> throw IllegalArgumentException("$input partner is not supported")
        }
    }
}
