/*
 * Finds the guest_password_edit_button view inside the given guest password item view on every
 * call.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.view.View
import com.plumewifi.plume.R

internal class GuestPasswordItemViewEditButton(private val view: GuestPasswordItemView) :
    () -> View {

    override fun invoke(): View =
        view.findViewById(R.id.guest_password_edit_button)
}
