/*
 * Domain error whose cause, if omitted, defaults to a new Throwable with no message.
 */
package com.galdenix.wifi.domain.person.usecase.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class PersonNotFoundDomainException(throwable: Throwable = Throwable()) : DomainException(throwable)
