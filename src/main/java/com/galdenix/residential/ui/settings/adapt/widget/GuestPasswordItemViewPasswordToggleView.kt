/*
 * Finds the guest_password_label PasswordToggleView inside the given guest password item view on
 * every call, with no caching between calls.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R

internal class GuestPasswordItemViewPasswordToggleView(private val view: GuestPasswordItemView) :
    () -> PasswordToggleView {

    override fun invoke(): PasswordToggleView =
        view.findViewById(R.id.guest_password_label)
}
