/*
 * Data class wrapping a cause, so equality and hashCode follow the wrapped throwable.
 */
package com.galdenix.common.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class UnauthorizedAccessDomainException(
    override val throwable: Throwable
) : DomainException(throwable = throwable)
