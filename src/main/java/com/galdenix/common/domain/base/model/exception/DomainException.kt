/*
 * Base domain error; a message-only constructor wraps the text as the cause.
 */
package com.galdenix.common.domain.base.model.exception

public abstract class DomainException(public open val throwable: Throwable) : Exception(throwable) {
    public constructor(message: String) : this(Exception(message))
}
