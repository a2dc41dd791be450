/*
 * Wraps any throwable as a UiException with the generic unknown-error title and description
 * strings.
 */
package com.galdenix.core.ui.exception

import com.plumewifi.plume.R

class UnknownUiException(
    throwable: Throwable
) : UiException(
    throwable,
    R.string.unknown_exception_dialog_title,
    R.string.unknown_exception_dialog_description
)
