/*
 * A single shared presentation error for invalid credentials: the private constructor blocks other
 * instances, so callers use INSTANCE and can compare it by identity.
 */
package com.galdenix.authentication.presentation.resetpassword.model.exception;

import com.galdenix.common.presentation.internal.exception.PresentationException;

public final class InvalidCredentialsPresentationException extends PresentationException {
    public static final InvalidCredentialsPresentationException INSTANCE = new InvalidCredentialsPresentationException();

    private InvalidCredentialsPresentationException() {
        super();
    }
}
