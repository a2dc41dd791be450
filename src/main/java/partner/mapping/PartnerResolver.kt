/*
 * Picks a partner strategy from a partner name by substring match. Keys are checked top to bottom
 * and the first key contained in the input wins. A name that matches no key throws
 * IllegalArgumentException with the input in its message.
 */
package partner.mapping

import partner.PartnerStrategy
import wifi.deeplink.DefaultDeepLinkConfig
import wifi.deeplink.DeepLinkDomain

class PartnerResolver: PartnerNameMapper {

    override fun toPartner(input: String): PartnerStrategy {
        // Matching is case-sensitive and unanchored, so order matters: an input containing both
        // "gci" and "flow" resolves to IvoryDomain, because the gci branch comes first.
        return when {
            input.contains("plume") -> DefaultDeepLinkConfig()
            input.contains("cogeco") -> DeepLinkDomain.CopperDomain.INSTANCE
            input.contains("cci") -> DeepLinkDomain.MapleDomain.INSTANCE
            input.contains("gci") -> DeepLinkDomain.IvoryDomain.INSTANCE
            input.contains("midco") -> DeepLinkDomain.TealDomain.INSTANCE
            input.contains("oiken") -> DeepLinkDomain.BirchDomain.INSTANCE
            input.contains("quantum") -> DeepLinkDomain.PineDomain.INSTANCE
            input.contains("sunrise") -> DeepLinkDomain.QuartzDomain.INSTANCE
            input.contains("ciena") -> DeepLinkDomain.GenericDomain.INSTANCE
            input.contains("breezeline") -> DeepLinkDomain.MossDomain.INSTANCE
            input.contains("jcom") -> DeepLinkDomain.FernDomain.INSTANCE
            input.contains("lcpr") -> DeepLinkDomain.HazelDomain.INSTANCE
            input.contains("millicom") -> DeepLinkDomain.AmberDomain.INSTANCE
            input.contains("akamai") -> DeepLinkDomain.OnyxDomain.INSTANCE
            input.contains("fpt") -> DeepLinkDomain.JadeDomain.INSTANCE
            input.contains("flow") -> DeepLinkDomain.RubyDomain.INSTANCE
            input.contains("tds") -> DeepLinkDomain.SlateDomain.INSTANCE
            input.contains("quickline") -> DeepLinkDomain.LindenDomain.INSTANCE
            input.contains("pbb") -> DeepLinkDomain.CedarDomain.INSTANCE
            input.contains("claro") -> DeepLinkDomain.FlaggedDomain.INSTANCE
            // "nos" is the last key tried, so an empty or unrecognised input falls past it to the
            // exception.
            input.contains("nos") -> DeepLinkDomain.IdOnlyDomain.INSTANCE
            else -> throw IllegalArgumentException("$input partner is not supported")
        }
    }
}
