/*
 * Wraps an internal server error and keeps the base class's default resource ids.
 */
package com.galdenix.common.ui.exception.model

import com.galdenix.common.ui.exception.UiException

class InternalServerErrorUiException(
    throwable: Throwable
) : UiException(
    throwable = throwable
)
