/*
 * Domain exception wrapping a Throwable; data-class equality compares that wrapped throwable.
 */
package com.galdenix.mironex.domain

import com.galdenix.common.domain.base.model.exception.DomainException

data class NoPersonAssignedDomainException(
    override val throwable: Throwable,
) : DomainException(throwable)
