/*
 * Wraps a throwable as a DomainException, passing it on to the base class.
 */
package com.galdenix.residential.domain.person.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class IllegalPersonEmailDomainException(
    override val throwable: Throwable
) : DomainException(throwable = throwable)
