package com.galdenix.residential.ui.debug

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.destination.NavigationDestination
import app.common.destination.navigateSafely

/** Navigates from a debug screen as the base fragment does: an action the graph lacks is logged, not thrown. */
internal fun Fragment.navigate(destination: NavigationDestination) {
    destination.navigateSafely(tag = "Debug : ${this::class.simpleName}", navController = findNavController())
}
