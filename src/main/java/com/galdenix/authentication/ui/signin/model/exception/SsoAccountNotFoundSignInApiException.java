/*
 * Sign-in error for an SSO account that was not found, pairing the account-not-found string with
 * the generic unknown-error description string.
 */
package com.galdenix.authentication.ui.signin.model.exception;

import com.galdenix.common.ui.exception.UiException;
import com.plumewifi.plume.R;

public final class SsoAccountNotFoundSignInApiException extends UiException {
    public SsoAccountNotFoundSignInApiException() {
        super(new Throwable(), R.string.account_not_found_error_message, R.string.unknown_exception_dialog_description);
    }
}
