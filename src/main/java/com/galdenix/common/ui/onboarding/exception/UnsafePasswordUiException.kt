/*
 * Wraps a failure cause in a UiException that carries the unsafe-password title and body string
 * resources.
 */
package com.galdenix.common.ui.onboarding.exception

import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

class UnsafePasswordUiException(
    throwable: Throwable
): UiException(throwable, R.string.unsafe_password_failure_title, R.string.unsafe_password_failure_body)
