/*
 * Domain error built only from a message, since the throwable-taking constructor is private.
 */
package com.galdenix.common.domain.base.model.exception

public data class UnprocessedDomainException private constructor(override val throwable: Throwable) :
    DomainException(throwable) {
    public constructor(errorMessage: String) : this(Throwable(errorMessage))
}
