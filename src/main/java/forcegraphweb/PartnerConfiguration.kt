package forcegraphweb

/**
 * The partner's settings for the topology page's colours (passed by TeldaVioFragment to the colour
 * palette, PodColorPalette, which reads none of them).
 */
class PartnerConfiguration
