/*
 * Fallback wrapper for unclassified failures, which supplies the generic unknown-error title and
 * description strings.
 */
package com.galdenix.common.ui.exception.model

import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

class UnknownUiException(
    throwable: Throwable
) : UiException(
    throwable = throwable,
    titleResId = R.string.unknown_exception_dialog_title,
    messageResId = R.string.unknown_exception_dialog_description
)
