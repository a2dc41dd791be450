/*
 * Finds the guest_password_share_button ImageView inside the given guest password item view on
 * every call.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.widget.ImageView
import com.plumewifi.plume.R

internal class GuestPasswordItemViewShareButton(private val view: GuestPasswordItemView) :
    () -> ImageView {

    override fun invoke(): ImageView =
        view.findViewById(R.id.guest_password_share_button)
}
