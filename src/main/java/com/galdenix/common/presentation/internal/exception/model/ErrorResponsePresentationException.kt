/*
 * Module-internal PresentationException subtype that only passes the given cause to its base.
 */
package com.galdenix.common.presentation.internal.exception.model

import com.galdenix.common.presentation.internal.exception.PresentationException

internal class ErrorResponsePresentationException(
    throwable: Throwable
) : PresentationException(throwable)
