/*
 * Marks a forbidden-access failure with its own title and an empty message; errorType records
 * which of three cases caused it: session expired, account locked or access denied.
 */
package com.galdenix.common.ui.exception.model

import android.content.res.Resources
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

class ForbiddenAccessUiException(
    throwable: Throwable,
    val errorType: ErrorType
) : UiException(
    throwable = throwable,
    titleResId = R.string.forbidden_access_exception_dialog_title
) {

    override fun resolveMessage(resources: Resources) = ""

    sealed class ErrorType {
        object SessionExpired : ErrorType()
        object AccountLocked : ErrorType()
        object AccessDenied : ErrorType()
    }
}
