/*
 * Domain exception that wraps a cause and exposes an integer error code.
 */
package com.galdenix.common.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class ErrorResponseDomainException(
    throwable: Throwable,
    val errorCode: Int
) : DomainException(throwable = throwable)
