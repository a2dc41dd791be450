/*
 * Sign-in error for an unrecognized email, passing -1 in the second resource slot and the
 * email-not-recognized message.
 */
package com.galdenix.authentication.ui.signin.model.exception;

import com.galdenix.common.ui.exception.UiException;
import com.plumewifi.plume.R;

public final class UnrecognizedEmailUiException extends UiException {
    public UnrecognizedEmailUiException() {
        super(new Throwable(), -1, R.string.sign_in_email_not_recognized_error);
    }
}
