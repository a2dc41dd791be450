/*
 * A domain exception with no message, built around a fresh, empty Throwable as its cause.
 */
package com.galdenix.common.data.timeout.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class TimeoutNotSetException : DomainException(Throwable())
