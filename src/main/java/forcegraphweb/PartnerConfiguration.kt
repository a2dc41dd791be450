package forcegraphweb

/**
 * The partner's settings for the topology page's colours, passed to the colour palette
 * (PodColorPalette), which reads none of them. Written from its one caller, TeldaVioFragment.
 */
class PartnerConfiguration
