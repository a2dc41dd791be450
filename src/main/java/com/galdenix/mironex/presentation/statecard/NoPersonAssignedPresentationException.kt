/*
 * Wraps a throwable as a PresentationException for the no-person-assigned error.
 */
package com.galdenix.mironex.presentation.statecard

import com.galdenix.common.presentation.internal.exception.PresentationException

class NoPersonAssignedPresentationException(
    throwable: Throwable
) : PresentationException(throwable)
