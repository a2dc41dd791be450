/*
 * Domain error wrapping any throwable; data-class equality compares that throwable.
 */
package com.galdenix.common.domain.base.model.exception

public data class UnknownDomainException(override val throwable: Throwable) : DomainException(throwable)
