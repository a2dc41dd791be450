/*
 * Navigation targets from the reservation list: add a new reservation, or edit one keyed by MAC
 * address.
 */
package com.galdenix.wifi.presentation.settings.brarevia

import app.common.navigation.PresentationDestination

sealed class BrareViaNavigation : PresentationDestination {
    object AddBrareVia : BrareViaNavigation()
    data class EditBrareVia(val macAddress: String) : BrareViaNavigation()
}
