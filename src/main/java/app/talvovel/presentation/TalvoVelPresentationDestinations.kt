package app.talvovel.presentation

/**
 * The gateway detection's destinations that its TalvoVelDestinationMapper maps: the default network's setup is the
 * view model's step for a detected gateway whose network is not created yet (VariantB); buying the membership is the
 * membership card's destination.
 */
typealias ToSetupDefaultNetworkDestination = variants.VariantB

typealias ToPurchaseMembershipDestination = onboardingnavigation.DetectGatewayDestination
