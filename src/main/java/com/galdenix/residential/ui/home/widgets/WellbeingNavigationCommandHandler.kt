package com.galdenix.residential.ui.home.widgets

import app.common.navigation.PresentationDestination

/**
 * Handles navigation commands of the Digital Wellbeing card; every command is ignored.
 */
internal object WellbeingNavigationCommandHandler : (PresentationDestination) -> Unit {
    /**
     * Left empty on purpose, so any navigation command sent from this card is dropped.
     */
    override fun invoke(navigationCommand: PresentationDestination) {
    }
}
