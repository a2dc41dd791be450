/*
 * Stateless handler that does nothing when invoked with any guest network option and returns Unit.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import app.password.GuestNetworkOption

internal object GuestPasswordItemViewOnSelectDevicesClick :
    (GuestNetworkOption.NetworkOption.Guest) -> Unit {

    override fun invoke(option: GuestNetworkOption.NetworkOption.Guest) = Unit
}
