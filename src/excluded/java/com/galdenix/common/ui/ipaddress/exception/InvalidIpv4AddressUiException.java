package com.galdenix.common.ui.ipaddress.exception;

import com.galdenix.common.ui.exception.UiException;

/**
 * Thrown when text cannot be taken as an IPv4 address; the message is fixed and ignores anything
 * passed to the superclass.
 */
public final class InvalidIpv4AddressUiException extends UiException {
    @Override
    public final String getMessage() {
        return "Invalid Ipv4 Address";
    }

    public InvalidIpv4AddressUiException() {
        // The arguments to UiException are passed positionally and their meaning lives in
        // UiException.
        super(null, 0, 0, 7);
    }
}
