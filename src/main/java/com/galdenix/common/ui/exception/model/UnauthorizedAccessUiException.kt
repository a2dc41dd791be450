/*
 * Wraps an unauthorized-access failure and keeps the base class's default resource ids.
 */
package com.galdenix.common.ui.exception.model

import com.galdenix.common.ui.exception.UiException

class UnauthorizedAccessUiException(
    throwable: Throwable
) : UiException(
    throwable = throwable
)
