/*
 * Invalid-password sign-in error: a fresh Throwable, -1 in the second resource slot, and the
 * invalid-password input message.
 */
package com.galdenix.authentication.ui.signin.model.exception;

import com.galdenix.common.ui.exception.UiException;
import com.plumewifi.plume.R;

public final class InvalidPasswordUiException extends UiException {
    public InvalidPasswordUiException() {
        super(new Throwable(), -1, R.string.input_error_invalid_password);
    }
}
