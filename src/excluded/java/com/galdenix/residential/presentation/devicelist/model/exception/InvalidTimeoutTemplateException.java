package com.galdenix.residential.presentation.devicelist.model.exception;

import devices.presentation.SelraNexType;

public final class InvalidTimeoutTemplateException extends Exception {
    public InvalidTimeoutTemplateException(SelraNexType template) {
        // The message relies on the template's toString(); a null template gives "null is
        // invalid".
        super(template + " is invalid");
    }
}
