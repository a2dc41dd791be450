package app.deeplink

import partner.PartnerLinkType
import partner.PartnerStrategy
import wifi.deeplink.DeepLinkDomain

/**
 * The partner environments whose deep links come through Branch (a [PartnerLinkType.BranchLink]
 * among their link types); only these get the Branch handler beside the default one.
 */
val ENVIRONMENTS: Set<PartnerStrategy> = listOf<PartnerStrategy>(
    DeepLinkDomain.OnyxDomain.INSTANCE,
    DeepLinkDomain.MossDomain.INSTANCE,
    DeepLinkDomain.MapleDomain.INSTANCE,
    DeepLinkDomain.CopperDomain.INSTANCE,
    DeepLinkDomain.FlaggedDomain.INSTANCE,
    DeepLinkDomain.RubyDomain.INSTANCE,
    DeepLinkDomain.JadeDomain.INSTANCE,
    DeepLinkDomain.IvoryDomain.INSTANCE,
    DeepLinkDomain.FernDomain.INSTANCE,
    DeepLinkDomain.HazelDomain.INSTANCE,
    DeepLinkDomain.TealDomain.INSTANCE,
    DeepLinkDomain.AmberDomain.INSTANCE,
    DeepLinkDomain.BirchDomain.INSTANCE,
    DeepLinkDomain.IdOnlyDomain.INSTANCE,
    DeepLinkDomain.CedarDomain.INSTANCE,
    DeepLinkDomain.GenericDomain.INSTANCE,
    DeepLinkDomain.PineDomain.INSTANCE,
    DeepLinkDomain.LindenDomain.INSTANCE,
    DeepLinkDomain.QuartzDomain.INSTANCE,
    DeepLinkDomain.SlateDomain.INSTANCE,
).filter { config -> config.linkTypes.any { it is PartnerLinkType.BranchLink } }.toSet()
