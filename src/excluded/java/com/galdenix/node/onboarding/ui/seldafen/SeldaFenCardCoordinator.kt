package com.galdenix.node.onboarding.ui.seldafen

import android.content.res.Resources
import app.navigation.state.Destination

class SeldaFenCardCoordinator(
    private val resources: Resources
) {
    var nodeScanErrorCard: NodeScanErrorCard? = null
    /**
     * Defaults to a no-op, so error actions are dropped until a listener is assigned.
     */
    var errorActionListener: (Destination) -> Unit = {}
}
