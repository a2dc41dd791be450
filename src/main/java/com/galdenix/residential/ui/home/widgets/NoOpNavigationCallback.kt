/*
 * A navigation callback that accepts any destination and ignores it. Being private, it is visible
 * only in this file.
 */
package com.galdenix.residential.ui.home.widgets

import app.common.navigation.PresentationDestination

private object NoOpNavigationCallback : Function1<PresentationDestination, Unit> {
    override fun invoke(destination: PresentationDestination) {
    }
}
