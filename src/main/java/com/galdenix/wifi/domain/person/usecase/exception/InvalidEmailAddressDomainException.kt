/*
 * Domain error that wraps an underlying cause, which callers must always supply.
 */
package com.galdenix.wifi.domain.person.usecase.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class InvalidEmailAddressDomainException(throwable: Throwable) : DomainException(throwable)
