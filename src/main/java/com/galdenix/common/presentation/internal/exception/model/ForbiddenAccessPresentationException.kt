/*
 * PresentationException that also carries an ErrorType; because the three ErrorType objects are
 * internal, code outside this module can hold a value but cannot name which one it is.
 */
package com.galdenix.common.presentation.internal.exception.model

import com.galdenix.common.presentation.internal.exception.PresentationException

class ForbiddenAccessPresentationException(
    throwable: Throwable,
    val errorType: ErrorType
) : PresentationException(throwable) {
    sealed class ErrorType {
        internal object ErrorTypeFirst: ErrorType()
        internal object ErrorTypeSecond: ErrorType()
        internal object ErrorTypeThird: ErrorType()
    }
}
