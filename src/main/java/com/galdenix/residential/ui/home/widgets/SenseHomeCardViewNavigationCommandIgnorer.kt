/*
 * Accepts any presentation destination and discards it, so navigation requests passed here have no
 * effect.
 */
package com.galdenix.residential.ui.home.widgets

import app.common.navigation.PresentationDestination

private object SenseHomeCardViewNavigationCommandIgnorer : (PresentationDestination) -> Unit {
    override fun invoke(it: PresentationDestination) {
    }
}
