/*
 * Wraps a rejected unsafe password and supplies the title and body strings that explain the
 * failure.
 */
package com.galdenix.common.ui.exception.model

import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

class UnsafePasswordUiException(
    throwable: Throwable
) : UiException(
    throwable = throwable,
    titleResId = R.string.unsafe_password_failure_title,
    messageResId = R.string.unsafe_password_failure_body
)
