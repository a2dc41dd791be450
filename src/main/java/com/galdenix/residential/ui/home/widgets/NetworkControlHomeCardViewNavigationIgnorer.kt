/*
 * Navigation handler whose body is empty, so any destination passed in is dropped.
 */
package com.galdenix.residential.ui.home.widgets

import app.common.navigation.PresentationDestination

object NetworkControlHomeCardViewNavigationIgnorer : (PresentationDestination) -> Unit {

    override operator fun invoke(destination: PresentationDestination) {
    }
}
