/*
 * Defines one shared UI exception for an invalid person email, pairing a generic unknown-error
 * dialog title with an invalid-email message.
 */
package com.galdenix.residential.ui.personalinfo.exception;

import com.galdenix.common.ui.exception.UiException;
import com.plumewifi.plume.R;

public final class InvalidPersonEmailUiException extends UiException {
    public static final InvalidPersonEmailUiException INSTANCE = new InvalidPersonEmailUiException();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private InvalidPersonEmailUiException() {
        super(new Throwable(), R.string.unknown_exception_dialog_title, R.string.edit_person_info_invalid_email_address_message);
    }
}
