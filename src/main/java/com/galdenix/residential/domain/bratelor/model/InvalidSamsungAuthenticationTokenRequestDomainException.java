/*
 * Defines a domain exception with a fixed message. The private constructor makes the shared
 * INSTANCE the only object of this type, so callers throw or compare that one object.
 */
package com.galdenix.residential.domain.bratelor.model;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class InvalidSamsungAuthenticationTokenRequestDomainException extends DomainException {
    public static final InvalidSamsungAuthenticationTokenRequestDomainException INSTANCE = new InvalidSamsungAuthenticationTokenRequestDomainException();

    private InvalidSamsungAuthenticationTokenRequestDomainException() {
        super("saToken or saUrl was rejected for exchange token request");
    }
}
