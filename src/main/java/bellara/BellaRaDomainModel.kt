/*
 * Bundles nullable discovery states with auto-IP, tip-hiding and control-mode flags.
 */
package bellara

import app.valranor.model.DiscoveryState

data class BellaRaDomainModel(
    val pelleNoOption: Collection<DiscoveryState?>,
    val isAutoIp: Boolean,
    val hideBeldaVexTips: Boolean,
    val isControlModeUpdated: Boolean
)
