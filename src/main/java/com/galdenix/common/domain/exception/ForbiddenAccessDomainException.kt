/*
 * Domain exception built from a message and tagged with one of three singleton error types.
 */
package com.galdenix.common.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class ForbiddenAccessDomainException(
    message: String,
    val errorType: ErrorType
) : DomainException(message) {
    /**
     * Because this class is sealed, a when over errorType can be exhaustive without an else
     * branch.
     */
    sealed class ErrorType {
        object DeniedErrorType : ErrorType()
        object RestrictedErrorType : ErrorType()
        object BlockedErrorType : ErrorType()
    }
}
