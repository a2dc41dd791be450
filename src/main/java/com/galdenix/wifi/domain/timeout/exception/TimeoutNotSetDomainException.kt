/*
 * Defines a domain exception whose cause is a new Throwable with no message.
 */
package com.galdenix.wifi.domain.timeout.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class TimeoutNotSetDomainException : DomainException(Throwable())
