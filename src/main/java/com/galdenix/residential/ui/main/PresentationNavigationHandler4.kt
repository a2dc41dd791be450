/*
 * Passes each presentation destination straight to the activity's navigateToDestination, adding no
 * logic or state of its own.
 */
package com.galdenix.residential.ui.main

import app.common.navigation.PresentationDestination

@Suppress("UNUSED")
class PresentationNavigationHandler4(private val receiver: MainActivity) :
    Function1<PresentationDestination, Unit> {
    override fun invoke(destination: PresentationDestination) = receiver.navigateToDestination(destination)
}
