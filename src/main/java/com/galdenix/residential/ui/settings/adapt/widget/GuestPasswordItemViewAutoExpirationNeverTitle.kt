/*
 * Reads the internet_only_password_auto_expiration_never string from the held Context on each call
 * and returns it.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import com.plumewifi.plume.R

internal class GuestPasswordItemViewAutoExpirationNeverTitle(private val context: Context) :
    () -> String {

    override fun invoke(): String =
        context.getString(R.string.internet_only_password_auto_expiration_never)
}
