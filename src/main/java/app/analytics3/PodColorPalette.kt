/*
 * Resolves a fixed set of theme colors once, when the object is built, and exposes each as a
 * "#rrggbb" string for the topology web view. It also exposes a boolean resource flag for Ethernet
 * backhaul links.
 */
package app.analytics3

import android.content.Context
import app.color.resolveThemeColor
import com.plumewifi.plume.R
import forcegraphweb.PartnerConfiguration

/**
 * Manages theme specific color properties provided to the UI WebTopology.
 */
class PodColorPalette(
    context: Context,
    partnerConfiguration: PartnerConfiguration,
) {
    /**
     * Read from a boolean resource, not the theme, so its value follows the app's resource
     * configuration.
     */
    val showEthBackhaulLinks = context.resources.getBoolean(R.bool.showEthBackhaulLinks)
    val ethBackhaulHidden: Boolean = false
    val noClientsPodColor = toHexColorString(context.resolveThemeColor(R.color.noClientsPod))
    val hasClientsPodColor = toHexColorString(context.resolveThemeColor(R.color.hasClientsPod))
    val disconnectedPodColor = toHexColorString(context.resolveThemeColor(R.color.disconnectedPod))
    val activeLinkColor = toHexColorString(context.resolveThemeColor(R.color.activeLink))
    val link5gColor = toHexColorString(context.resolveThemeColor(R.color.link5g))
    val link2gColor = toHexColorString(context.resolveThemeColor(R.color.link2g))
    val globeFillColor = toHexColorString(context.resolveThemeColor(R.color.globeFill))
    val nodePulseFillColor = toHexColorString(context.resolveThemeColor(R.color.nodePulseFill))
    val moonFillColor = toHexColorString(context.resolveThemeColor(R.color.moonFill))
    val apBodyColor = toHexColorString(context.resolveThemeColor(R.color.apBody))
    val apFeaturesColor = toHexColorString(context.resolveThemeColor(R.color.apFeatures))

    /**
     * Keeps the low 24 bits and pads them to six lowercase hex digits, e.g. 0xFF00A0FF becomes
     * "#00a0ff" and 0xFF00000F becomes "#00000f". It reads no fields, so the property initializers
     * above can call it while the object is still being built.
     */
    fun toHexColorString(i: Int): String {
        // Drops the alpha channel entirely
        val hex = "%06x".format(i and 0xFFFFFF)
        return "#$hex"
    }
}
