/*
 * Wraps a throwable as a domain exception and returns that same throwable from getThrowable.
 */
package com.galdenix.wifi.domain.timeout.usecase.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class IllegalDeviceFreezeDomainException(
    private val throwable: Throwable
) : DomainException(throwable) {

    override fun getThrowable() = throwable
}
