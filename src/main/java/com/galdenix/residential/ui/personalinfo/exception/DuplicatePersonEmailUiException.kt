/*
 * Holds the name of the person whose email clashed and formats it into a localized duplicate-email
 * message, shown under the generic unknown-error dialog title.
 */
package com.galdenix.residential.ui.personalinfo.exception

import android.content.res.Resources
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

data class DuplicatePersonEmailUiException(
    val personName: String
) : UiException(titleResId = R.string.unknown_exception_dialog_title) {
    override fun resolveMessage(resources: Resources): String =
        resources.getString(
            R.string.edit_person_info_duplicate_email_address_message,
            personName
        )
}
