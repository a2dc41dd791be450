/*
 * Finds the guest_password_options_button ImageView inside the given guest password item view on
 * every call, without caching.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.widget.ImageView
import com.plumewifi.plume.R

internal class GuestPasswordItemViewMoreOptionsButton(private val view: GuestPasswordItemView) :
    () -> ImageView {

    override fun invoke(): ImageView =
        view.findViewById(R.id.guest_password_options_button)
}
