/*
 * Shows the unknown-error title with the wrapped throwable's own message as text, and uses a
 * generic unknown-error string when that message is null.
 */
package com.galdenix.common.ui.exception.model

import android.content.res.Resources
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

class ErrorResponseUiException(
    throwable: Throwable
) : UiException(
    throwable = throwable,
    titleResId = R.string.unknown_exception_dialog_title
) {
    override fun resolveMessage(resources: Resources) =
        throwable.message ?: resources.getString(R.string.unknown_error)
}
