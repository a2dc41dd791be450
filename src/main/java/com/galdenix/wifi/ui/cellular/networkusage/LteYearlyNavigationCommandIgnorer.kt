package com.galdenix.wifi.ui.cellular.networkusage

import app.common.navigation.PresentationDestination

/**
 * Accepts any presentation destination and does nothing, so navigation requests passed here are
 * dropped.
 */
internal object LteYearlyNavigationCommandIgnorer : (PresentationDestination) -> Unit {
    override fun invoke(destination: PresentationDestination) = Unit
}
