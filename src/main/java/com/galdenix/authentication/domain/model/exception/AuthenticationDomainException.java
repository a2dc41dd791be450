/*
 * Base for authentication domain errors; every subclass, including the nested invalid-credentials
 * one, inherits the fixed message "Invalid credentials" from this constructor.
 */
package com.galdenix.authentication.domain.model.exception;

import com.galdenix.common.domain.base.model.exception.DomainException;

public abstract class AuthenticationDomainException extends DomainException {

    public AuthenticationDomainException() {
        super("Invalid credentials");
    }

    public static final class InvalidCredentialsDomainException extends AuthenticationDomainException {

    }
}
